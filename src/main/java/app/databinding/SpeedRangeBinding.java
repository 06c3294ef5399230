/*
 * Gives one speed-range row's swatch, range label and distance as typed fields after a single
 * lookup pass. Both inflate overloads inflate detached, add the root only on request and hand it
 * to bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds one speed-range row: its colour swatch, range and distance.
 */
public final class SpeedRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final TextView speedRange;

  @NonNull
  public final TextView distance;

  /**
   * Public, so a caller that already holds the views can build a binding with no id checks.
   */
  public SpeedRangeBinding(@NonNull LinearLayout rootView, @NonNull View container,
      @NonNull TextView speedRange, @NonNull TextView distance) {
    this.rootView = rootView;
    this.container = container;
    this.speedRange = speedRange;
    this.distance = distance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speed_range, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.container;
      // View.findViewById also returns the root itself if the root carries the id, so a root with
      // the id container would fill this field.
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.speed_range;
      TextView speedRange = rootView.findViewById(id);
      if (speedRange == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // three lookups have passed.
      return new SpeedRangeBinding((LinearLayout) rootView, container, speedRange, distance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
