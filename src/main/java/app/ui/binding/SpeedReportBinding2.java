/*
 * Collects the views of a speed report layout under a RelativeLayout root: a bar chart, a
 * RecyclerView inside a SwipeRefreshLayout, headings, a loading indicator and an error text. bind
 * finds eleven children by id in a fixed order and stops at the first absent one, throwing
 * NullPointerException with its resource name. The root view itself fills both root and
 * rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.VerticalTextView;

public final class SpeedReportBinding2 {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout bottomSheetCardView;

  @NonNull
  public final VerticalTextView distanceHeading;

  @NonNull
  public final View lowerBond;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * When the object is built by bind, this is the same object as root, because bind casts the root
   * view for both fields.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final BarChart speedChart;

  @NonNull
  public final TextView speedHeading;

  @NonNull
  public final RecyclerView speedReportRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tableHeading;

  @NonNull
  public final TextView textErrorString;

  public SpeedReportBinding2(@NonNull RelativeLayout root,
      @NonNull LinearLayout bottomSheetCardView, @NonNull VerticalTextView distanceHeading,
      @NonNull View lowerBond, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout rootLayout, @NonNull LoadingIndicatorView progressBar,
      @NonNull BarChart speedChart, @NonNull TextView speedHeading,
      @NonNull RecyclerView speedReportRecycler, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout tableHeading, @NonNull TextView textErrorString) {
    this.root = root;
    this.bottomSheetCardView = bottomSheetCardView;
    this.distanceHeading = distanceHeading;
    this.lowerBond = lowerBond;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.speedChart = speedChart;
    this.speedHeading = speedHeading;
    this.speedReportRecycler = speedReportRecycler;
    this.swipeContainer = swipeContainer;
    this.tableHeading = tableHeading;
    this.textErrorString = textErrorString;
  }

  @NonNull
  public static SpeedReportBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves the id of the missing view for
    // the message after the block. The order of the steps is the order in which absences are
    // reported.
    missingId: {
      id = R.id.bottom_sheet_cardview;
      LinearLayout bottomSheetCardView = rootView.findViewById(id);
      if (bottomSheetCardView == null) {
        break missingId;
      }

      id = R.id.distance_heading;
      VerticalTextView distanceHeading = rootView.findViewById(id);
      if (distanceHeading == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // rootLayout needs no lookup and cannot be missing. A root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining searches run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_chart;
      BarChart speedChart = rootView.findViewById(id);
      if (speedChart == null) {
        break missingId;
      }

      id = R.id.speed_heading;
      TextView speedHeading = rootView.findViewById(id);
      if (speedHeading == null) {
        break missingId;
      }

      id = R.id.speed_report_recycler;
      RecyclerView speedReportRecycler = rootView.findViewById(id);
      if (speedReportRecycler == null) {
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
      TextView textErrorString = rootView.findViewById(id);
      if (textErrorString == null) {
        break missingId;
      }

      // The root is cast again for root; the same cast already passed above, so it cannot fail
      // here.
      return new SpeedReportBinding2((RelativeLayout) rootView, bottomSheetCardView,
          distanceHeading, lowerBond, parentLayout, rootLayout, progressBar, speedChart,
          speedHeading, speedReportRecycler, swipeContainer, tableHeading, textErrorString);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
