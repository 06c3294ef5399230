/*
 * Binds partial_speed_report: a title, a subtitle, a bar chart and a RecyclerView under a
 * LinearLayout root. bind takes the root itself as parentLayout with no id lookup. It then finds
 * the four children in order and throws with the resource name of the first one missing. Both
 * inflate overloads end in bind, so every binding built through them has all six fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;

/**
 * Holds the views of partial_speed_report; parentLayout is the root under a second name.
 */
public final class PartialSpeedReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final BarChart speedChart;

  @NonNull
  public final RecyclerView speedList;

  /**
   * The constructor trusts its arguments; only bind ensures that rootView and parentLayout are the
   * same view.
   */
  public PartialSpeedReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull BarChart speedChart,
      @NonNull RecyclerView speedList) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.speedChart = speedChart;
    this.speedList = speedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSpeedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSpeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the LinearLayout root, then added to parent by hand if
    // asked.
    View root = inflater.inflate(R.layout.partial_speed_report, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSpeedReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child id exists.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Lookups run title_view, subtitle_view, speed_chart, speed_list. The first null decides the
      // error; for example, a missing chart is reported even if the list is also absent.
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.speed_chart;
      BarChart speedChart = rootView.findViewById(id);
      if (speedChart == null) {
        break missingId;
      }

      id = R.id.speed_list;
      RecyclerView speedList = rootView.findViewById(id);
      if (speedList == null) {
        break missingId;
      }
      // Casts the same root again; this cannot fail once the earlier cast succeeded.
      return new PartialSpeedReportBinding((LinearLayout) rootView, parentLayout, titleView, subtitleView, speedChart, speedList);
    }
    // id is always set here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
