/*
 * Plain view holder for an hourly report screen with distance and speed unit headings, a report
 * RecyclerView, a swipe-to-refresh container, a progress indicator, a table heading row, an error
 * text and a lower_bond view. It offers only bind, with no inflate or getRoot, so callers inflate
 * the layout themselves and read rootView directly. bind checks each required view in turn and
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class HourlyReportBinding {

  public final CoordinatorLayout rootView;

  public final TextView distanceUnitHeading;

  public final RecyclerView hourlyReportRecyclerview;

  public final View lowerBond;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  public final CoordinatorLayout coordinatorView;

  public final LoadingIndicatorView progressBar;

  public final TextView speedUnitHeading;

  public final SwipeRefreshLayout swipeContainer;

  public final LinearLayout tableHeading;

  public final TextView errorText;

  public HourlyReportBinding(CoordinatorLayout rootView, TextView distanceUnitHeading,
      RecyclerView hourlyReportRecyclerView, View lowerBond,
      CoordinatorLayout coordinatorView, LoadingIndicatorView progressBar,
      TextView speedUnitHeading, SwipeRefreshLayout swipeContainer, LinearLayout tableHeading,
      TextView errorText) {
    this.rootView = rootView;
    this.distanceUnitHeading = distanceUnitHeading;
    this.hourlyReportRecyclerview = hourlyReportRecyclerView;
    this.lowerBond = lowerBond;
    this.coordinatorView = coordinatorView;
    this.progressBar = progressBar;
    this.speedUnitHeading = speedUnitHeading;
    this.swipeContainer = swipeContainer;
    this.tableHeading = tableHeading;
    this.errorText = errorText;
  }

  public static HourlyReportBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.distance_unit_heading;
      TextView distanceUnitHeading = rootView.findViewById(id);
      if (distanceUnitHeading == null) {
        break missingId;
      }

      id = R.id.hourly_report_recyclerview;
      RecyclerView hourlyReportRecyclerView = rootView.findViewById(id);
      if (hourlyReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      // No lookup here: the root itself is used as the coordinator, so if the root is another kind
      // of layout this cast throws ClassCastException before the remaining views are checked.
      CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

      // progress_bar and swipeContainer are looked up with ids from a different R class than the
      // other ids here.
      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_unit_heading;
      TextView speedUnitHeading = rootView.findViewById(id);
      if (speedUnitHeading == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.table_heading;
      LinearLayout tableHeading = rootView.findViewById(id);
      if (tableHeading == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when all eight child lookups found a view.
      return new HourlyReportBinding((CoordinatorLayout) rootView, distanceUnitHeading,
          hourlyReportRecyclerView, lowerBond, coordinatorView, progressBar, speedUnitHeading,
          swipeContainer, tableHeading, errorText);
    }
    // id is left at the lookup that failed; for example, if every earlier view is present but
    // text_error_string is not, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
