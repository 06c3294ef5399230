/*
 * Holds typed references to the views of the dialog_coordinate_info layout: two barriers, a close
 * image, a progress bar and nine text views. inflate builds the tree. bind looks up the thirteen
 * required children by id in declaration order and throws, naming the first that is absent. The
 * constructor only stores what bind found. The root view must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class DialogCoordinateInfoBinding {
  public final ConstraintLayout rootView;

  /**
   * Stored from the view with id barrier7; the id and the field name differ, so search the layout
   * by the id.
   */
  public final Barrier leftBarrier;

  /**
   * Stored from the view with id barrier8.
   */
  public final Barrier rightBarrier;

  /**
   * Found under the id close_cordinate_dialog, spelled as in the layout.
   */
  public final ImageView closeButton;

  public final LocoProgressBar coordinateProgressbar;

  /**
   * In bind the text view ids use the layout's own spellings, which differ from these field names;
   * renaming a field does not change its lookup.
   */
  public final TextView tvCoordinateDialogHeading;

  public final TextView tvCoordinateDialogLocation;

  public final TextView tvCoordinateDialogLocationAdd;

  public final TextView tvCoordinateDialogLocationSpeed;

  public final TextView tvCoordinateDialogLocationSpeedValue;

  public final TextView tvCoordinateDialogLocationTime;

  public final TextView tvCoordinateDialogLocationTimeValue;

  public final TextView tvCoordinateDialogLocationTrvTime;

  public final TextView tvCoordinateDialogLocationTrvTimeValue;

  /**
   * Stores each argument as given, with no null checks. bind only passes views it found, but a
   * direct caller must supply non-null views itself.
   */
  public DialogCoordinateInfoBinding(ConstraintLayout rootView,
      Barrier leftBarrier, Barrier rightBarrier,
      ImageView closeButton, LocoProgressBar coordinateProgressbar,
      TextView tvCoordinateDialogHeading, TextView tvCoordinateDialogLocation,
      TextView tvCoordinateDialogLocationAdd,
      TextView tvCoordinateDialogLocationSpeed,
      TextView tvCoordinateDialogLocationSpeedValue,
      TextView tvCoordinateDialogLocationTime,
      TextView tvCoordinateDialogLocationTimeValue,
      TextView tvCoordinateDialogLocationTrvTime,
      TextView tvCoordinateDialogLocationTrvTimeValue) {
    this.rootView = rootView;
    this.leftBarrier = leftBarrier;
    this.rightBarrier = rightBarrier;
    this.closeButton = closeButton;
    this.coordinateProgressbar = coordinateProgressbar;
    this.tvCoordinateDialogHeading = tvCoordinateDialogHeading;
    this.tvCoordinateDialogLocation = tvCoordinateDialogLocation;
    this.tvCoordinateDialogLocationAdd = tvCoordinateDialogLocationAdd;
    this.tvCoordinateDialogLocationSpeed = tvCoordinateDialogLocationSpeed;
    this.tvCoordinateDialogLocationSpeedValue = tvCoordinateDialogLocationSpeedValue;
    this.tvCoordinateDialogLocationTime = tvCoordinateDialogLocationTime;
    this.tvCoordinateDialogLocationTimeValue = tvCoordinateDialogLocationTimeValue;
    this.tvCoordinateDialogLocationTrvTime = tvCoordinateDialogLocationTrvTime;
    this.tvCoordinateDialogLocationTrvTimeValue = tvCoordinateDialogLocationTrvTimeValue;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, which leaves the root without parent-derived layout
   * params.
   */
  public static DialogCoordinateInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true the root is added with addView,
   * which needs a non-null parent.
   */
  public static DialogCoordinateInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coordinate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_cordinate_dailog_location_speed is absent, the first seven lookups succeed and
   * the eighth returns null. The break leaves id set to that view's id, and the thrown message
   * ends with its resource name; no later id is looked up.
   */
  public static DialogCoordinateInfoBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier7;
      Barrier leftBarrier = rootView.findViewById(id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.barrier8;
      Barrier rightBarrier = rootView.findViewById(id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.close_cordinate_dialog;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coordinate_progressbar;
      LocoProgressBar coordinateProgressbar = rootView.findViewById(id);
      if (coordinateProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_coordinate_dailog_heading;
      TextView tvCoordinateDialogHeading = rootView.findViewById(id);
      if (tvCoordinateDialogHeading == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location;
      TextView tvCoordinateDialogLocation = rootView.findViewById(id);
      if (tvCoordinateDialogLocation == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_add;
      TextView tvCoordinateDialogLocationAdd = rootView.findViewById(id);
      if (tvCoordinateDialogLocationAdd == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_speed;
      TextView tvCoordinateDialogLocationSpeed = rootView.findViewById(id);
      if (tvCoordinateDialogLocationSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_speed_value;
      TextView tvCoordinateDialogLocationSpeedValue = rootView.findViewById(id);
      if (tvCoordinateDialogLocationSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_time;
      TextView tvCoordinateDialogLocationTime = rootView.findViewById(id);
      if (tvCoordinateDialogLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_time_value;
      TextView tvCoordinateDialogLocationTimeValue = rootView.findViewById(id);
      if (tvCoordinateDialogLocationTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_trv_time;
      TextView tvCoordinateDialogLocationTrvTime = rootView.findViewById(id);
      if (tvCoordinateDialogLocationTrvTime == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_trv_time_value;
      TextView tvCoordinateDialogLocationTrvTimeValue = rootView.findViewById(id);
      if (tvCoordinateDialogLocationTrvTimeValue == null) {
        break missingId;
      }

      // Seven arguments share the TextView type, so swapping two of them here still compiles but
      // wires the wrong view into a field.
      return new DialogCoordinateInfoBinding((ConstraintLayout) rootView, leftBarrier, rightBarrier,
          closeButton, coordinateProgressbar, tvCoordinateDialogHeading,
          tvCoordinateDialogLocation, tvCoordinateDialogLocationAdd,
          tvCoordinateDialogLocationSpeed, tvCoordinateDialogLocationSpeedValue,
          tvCoordinateDialogLocationTime, tvCoordinateDialogLocationTimeValue,
          tvCoordinateDialogLocationTrvTime, tvCoordinateDialogLocationTrvTimeValue);
    }
    // The full resource name of the missing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
