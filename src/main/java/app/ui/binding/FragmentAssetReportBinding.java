/*
 * Binds an asset report fragment layout under a RelativeLayout root. The layout has a line chart,
 * a RecyclerView, a bottom-sheet linear layout, a swipe-refresh container and an error text. bind
 * walks the required children in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. No inflate method is offered, so the view must already exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlevio.R;

public final class FragmentAssetReportBinding
{
  public final LineChart assetChart;
  public final RecyclerView assetReportRecycler;
  public final LinearLayout bottomSheet;
  public final RelativeLayout contentLayout;
  public final TextView errorText;
  public final View lowerBond;
  public final RelativeLayout parentLayout;
  public final RelativeLayout rootView;
  public final SwipeRefreshLayout swipeContainer;
  
  /**
   * bind passes the root twice, as rootView and as contentLayout, so both fields refer to the same
   * object.
   */
  public FragmentAssetReportBinding(RelativeLayout paramRelativeLayout1, LineChart paramLineChart, RecyclerView paramRecyclerView, LinearLayout paramLinearLayout, View paramView, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, SwipeRefreshLayout paramSwipeRefreshLayout, TextView paramTextView)
  {
    this.rootView = paramRelativeLayout1;
    this.assetChart = paramLineChart;
    this.assetReportRecycler = paramRecyclerView;
    this.bottomSheet = paramLinearLayout;
    this.lowerBond = paramView;
    this.parentLayout = paramRelativeLayout2;
    this.contentLayout = paramRelativeLayout3;
    this.swipeContainer = paramSwipeRefreshLayout;
    this.errorText = paramTextView;
  }
  
  public static FragmentAssetReportBinding bind(View paramView)
  {
    // Lookup order is chart, recycler, bottom sheet, lower bound view, parent layout, swipe
    // container, then error text. i tracks the current ID so the error message names the failed
    // one.
    int i = R.id.asset_chart;
    LineChart localLineChart = (LineChart)paramView.findViewById(R.id.asset_chart);
    if (localLineChart != null)
    {
      i = R.id.asset_report_recycler;
      RecyclerView localRecyclerView = (RecyclerView)paramView.findViewById(R.id.asset_report_recycler);
      if (localRecyclerView != null)
      {
        i = R.id.bottom_sheet_cardview;
        LinearLayout localLinearLayout = (LinearLayout)paramView.findViewById(R.id.bottom_sheet_cardview);
        if (localLinearLayout != null)
        {
          i = R.id.lower_bond;
          // Kept as a plain View, so any view type under this ID is accepted.
          View localView = paramView.findViewById(R.id.lower_bond);
          if (localView != null)
          {
            i = R.id.parent_layout;
            RelativeLayout localRelativeLayout = (RelativeLayout)paramView.findViewById(R.id.parent_layout);
            if (localRelativeLayout != null)
            {
              // the root view also serves as the content layout
              RelativeLayout localRelativeLayout2 = (RelativeLayout)paramView;
              // Resolved through the com.simplytracking1 R class, unlike the neighbouring IDs.
              i = com.simplytracking1.R.id.swipeContainer;
              SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)paramView.findViewById(com.simplytracking1.R.id.swipeContainer);
              if (localSwipeRefreshLayout != null)
              {
                i = R.id.text_error_string;
                TextView localTextView = (TextView)paramView.findViewById(R.id.text_error_string);
                if (localTextView != null) {
                  // The casts throw ClassCastException if the layout declares different view types
                  // under these IDs. This covers the cast of the root to RelativeLayout and the
                  // typed casts above.
                  return new FragmentAssetReportBinding((RelativeLayout)paramView, localLineChart, localRecyclerView, localLinearLayout, localView, localRelativeLayout, localRelativeLayout2, localSwipeRefreshLayout, localTextView);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message ends with that ID's resource name.
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
