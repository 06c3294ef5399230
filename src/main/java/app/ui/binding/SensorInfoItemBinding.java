/*
 * Holds typed references to the sensor info item layout: a caution icon, an info icon, a name text
 * and a value text under a ConstraintLayout root. inflate builds the view tree without attaching
 * it, optionally adds it to the parent, then calls bind. bind looks up the four children in order
 * and returns the binding, or throws a NullPointerException naming the first id it could not find.
 * The root also serves as the layout field, so rootView and layout always point at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class SensorInfoItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView sensorCautionIcon;

  @NonNull
  public final ImageView sensorInfoIcon;

  @NonNull
  public final TextView sensorNameText;

  @NonNull
  public final TextView sensorValueText;

  public SensorInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView sensorCautionIcon,
      @NonNull ImageView sensorInfoIcon, @NonNull TextView sensorNameText,
      @NonNull TextView sensorValueText) {
    this.rootView = rootView;
    this.layout = layout;
    this.sensorCautionIcon = sensorCautionIcon;
    this.sensorInfoIcon = sensorInfoIcon;
    this.sensorNameText = sensorNameText;
    this.sensorValueText = sensorValueText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs after inflation, and only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sensor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Casting the root first means a root of another type throws ClassCastException before any
      // child is searched for.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Each lookup sets id before searching, so a break leaves the failing id in place. For
      // example, if sensor_name_tv is absent, id ends as that id and both icons were found.
      id = R.id.sensor_caution_icon_iv;
      ImageView sensorCautionIcon = rootView.findViewById(id);
      if (sensorCautionIcon == null) {
        break missingId;
      }

      id = R.id.sensor_info_icon_iv;
      ImageView sensorInfoIcon = rootView.findViewById(id);
      if (sensorInfoIcon == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameText = rootView.findViewById(id);
      if (sensorNameText == null) {
        break missingId;
      }

      id = R.id.sensor_value_tv;
      TextView sensorValueText = rootView.findViewById(id);
      if (sensorValueText == null) {
        break missingId;
      }

      // Only reached when all four children were found; rootView and layout receive the same
      // ConstraintLayout.
      return new SensorInfoItemBinding((ConstraintLayout) rootView, layout, sensorCautionIcon,
          sensorInfoIcon, sensorNameText, sensorValueText);
    }
    // The failing id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
