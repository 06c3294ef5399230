/*
 * Binds partial_trip_report: a RelativeLayout holding a toggle image, vehicle number, movement
 * count and total distance texts, the movement RecyclerView and a floating action button. Both
 * inflate overloads end in bind. bind looks up six ids in order with findViewById and builds the
 * binding only when all are present, so a binding from bind never has a null field. A missing view
 * raises NullPointerException carrying the id's resource name. A root of another type raises
 * ClassCastException at the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;

/**
 * Holds the views of partial_trip_report: the movement summary, its list and the scroll-to-top button.
 */
public final class PartialTripReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final TextView movementCountTv;

  @NonNull
  public final TextView totalMovementDistance;

  @NonNull
  public final RecyclerView movementList;

  @NonNull
  public final FloatingActionButton scroll;

  /**
   * Public, so a caller can build a binding from views it found itself; that path runs no null or
   * type checks.
   */
  public PartialTripReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toggle,
      @NonNull TextView vehicleNumberTv, @NonNull TextView movementCountTv,
      @NonNull TextView totalMovementDistance, @NonNull RecyclerView movementList,
      @NonNull FloatingActionButton scroll) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.vehicleNumberTv = vehicleNumberTv;
    this.movementCountTv = movementCountTv;
    this.totalMovementDistance = totalMovementDistance;
    this.movementList = movementList;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTripReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the RelativeLayout root, then attached by hand if asked.
    View root = inflater.inflate(R.layout.partial_trip_report, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTripReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order below decides which id is reported when several are missing: toggle is checked
      // first and scroll last.
      id = R.id.toggle;
      ImageView toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.movement_count_tv;
      TextView movementCountTv = rootView.findViewById(id);
      if (movementCountTv == null) {
        break missingId;
      }

      id = R.id.total_movement_distance;
      TextView totalMovementDistance = rootView.findViewById(id);
      if (totalMovementDistance == null) {
        break missingId;
      }

      id = R.id.movement_list;
      RecyclerView movementList = rootView.findViewById(id);
      if (movementList == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The last lookup; reaching the constructor means all six views were found.
      FloatingActionButton scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }
      // The cast requires a RelativeLayout root.
      return new PartialTripReportBinding((RelativeLayout) rootView, toggle, vehicleNumberTv, movementCountTv, totalMovementDistance, movementList, scroll);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
