/*
 * Binds the seven TextViews of the hourly_report_item row layout to final fields. The root must be
 * a LinearLayout. inflate creates the row and bind looks up each view in declaration order, from
 * start_date through location. If one is absent, bind stops at it and throws a
 * NullPointerException naming that id. The holder is immutable once built, so one instance stays
 * tied to one inflated row.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for hourly_report_item.xml
 */
public final class HourlyReportItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Date and time of each end are separate TextViews, so a caller sets start and end date and time
   * with four independent writes.
   */
  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView location;

  /**
   * Private; bind is the only caller and has already checked that every view exists.
   */
  private HourlyReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView startDate,
      @NonNull TextView startTime,
      @NonNull TextView endDate,
      @NonNull TextView endTime,
      @NonNull TextView distance,
      @NonNull TextView avgSpeed,
      @NonNull TextView location) {
    this.rootView = rootView;
    this.startDate = startDate;
    this.startTime = startTime;
    this.endDate = endDate;
    this.endTime = endTime;
    this.distance = distance;
    this.avgSpeed = avgSpeed;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row has no parent layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the row; the parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.hourly_report_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyReportItemBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // The lookup order fixes which id is reported: with both distance and location absent, the
    // message names distance, because the block exits before location is searched.
    missingId: {
      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.avg_speed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for any root that is not a LinearLayout.
      return new HourlyReportItemBinding((LinearLayout) rootView,
          startDate,
          startTime,
          endDate,
          endTime,
          distance,
          avgSpeed,
          location);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
