/*
 * Gathers the views of a report screen into one object: three TextViews, a plain View, a
 * RecyclerView, a LoadingIndicatorView, a SwipeRefreshLayout and an included layout. bind looks up
 * the ids in a fixed order. The first missing id aborts with a NullPointerException carrying its
 * resource name, and later ids are not looked up. The included layout is bound separately through
 * NoDataBinding.bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class ObdReportBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fuelLevel;

  @NonNull
  public final TextView location;

  @NonNull
  public final View lowerBond;

  /**
   * Holds the object that NoDataBinding.bind returned for the included layout, not the layout's
   * view.
   */
  @NonNull
  public final NoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView obdReportReyclerview;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public ObdReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView fuelLevel, @NonNull TextView location, @NonNull View lowerBond,
      @NonNull NoDataBinding noDataLayout, @NonNull RecyclerView obdReportReyclerview,
      @NonNull LoadingIndicatorView progressBar, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.date = date;
    this.fuelLevel = fuelLevel;
    this.location = location;
    this.lowerBond = lowerBond;
    this.noDataLayout = noDataLayout;
    this.obdReportReyclerview = obdReportReyclerview;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static ObdReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fuel_level;
      TextView fuelLevel = rootView.findViewById(id);
      if (fuelLevel == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // The include is first found as a plain View, so if it is missing, the error reports its own
      // id before NoDataBinding.bind runs.
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything NoDataBinding.bind throws propagates before
      // later ids are checked.
      NoDataBinding binding_noDataLayout = NoDataBinding.bind(noDataLayout);

      id = R.id.obd_report_reyclerview;
      RecyclerView obdReportReyclerview = rootView.findViewById(id);
      if (obdReportReyclerview == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Callers reach the root through rootView. It is cast to ConstraintLayout here, after every
      // child was found.
      return new ObdReportBinding((ConstraintLayout) rootView, date, fuelLevel, location, lowerBond,
          binding_noDataLayout, obdReportReyclerview, progressBar, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
