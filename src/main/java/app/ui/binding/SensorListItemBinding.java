/*
 * Holds typed references to the sensor list item layout: a caution icon, a name text and a value
 * text under a ConstraintLayout root. This layout has no info icon. inflate builds the tree
 * without attaching it, adds it to the parent if requested, and passes the root to bind. bind
 * looks up the three children in order and either returns the binding or throws a
 * NullPointerException naming the first missing id. rootView and layout hold the same view.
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

public final class SensorListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView sensorCautionIcon;

  @NonNull
  public final TextView sensorNameText;

  @NonNull
  public final TextView sensorValueText;

  public SensorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView sensorCautionIcon,
      @NonNull TextView sensorNameText, @NonNull TextView sensorValueText) {
    this.rootView = rootView;
    this.layout = layout;
    this.sensorCautionIcon = sensorCautionIcon;
    this.sensorNameText = sensorNameText;
    this.sensorValueText = sensorValueText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView is called on parent afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sensors_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // right away.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // id is updated before each lookup, so after a break it holds the id of the view that was
      // not found.
      id = R.id.sensor_caution_icon_iv;
      ImageView sensorCautionIcon = rootView.findViewById(id);
      if (sensorCautionIcon == null) {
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

      // Reached only when all three children exist. rootView and layout receive the same
      // ConstraintLayout.
      return new SensorListItemBinding((ConstraintLayout) rootView, layout, sensorCautionIcon,
          sensorNameText, sensorValueText);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
