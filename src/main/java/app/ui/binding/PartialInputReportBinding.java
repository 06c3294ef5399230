/*
 * Binds partial_input_report: a bar chart and an expandable list under a LinearLayout root. Both
 * inflate overloads end in bind. bind looks up the chart first and then the list. If either is
 * absent, it throws with the missing id's resource name. It never looks up a third view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;

/**
 * Holds the views of partial_input_report: the input chart above its expandable list; expandableList is the same list under a second name.
 */
public final class PartialInputReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChart inputReportChart;

  @NonNull
  public final ExpandableListView inputReportExpandLv;

  /**
   * No separate id is looked up for this field; bind copies the reference found under
   * input_report_expand_lv.
   */
  @NonNull
  public final ExpandableListView expandableList;

  /**
   * The constructor does not check that the two list arguments are the same object; only bind
   * ensures that.
   */
  public PartialInputReportBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart inputReportChart, @NonNull ExpandableListView inputReportExpandLv,
      @NonNull ExpandableListView expandableList) {
    this.rootView = rootView;
    this.inputReportChart = inputReportChart;
    this.inputReportExpandLv = inputReportExpandLv;
    this.expandableList = expandableList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialInputReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialInputReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching to parent is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.partial_input_report, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialInputReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.input_report_chart;
      BarChart inputReportChart = rootView.findViewById(id);
      if (inputReportChart == null) {
        break missingId;
      }

      id = R.id.input_report_expand_lv;
      ExpandableListView inputReportExpandLv = rootView.findViewById(id);
      if (inputReportExpandLv == null) {
        break missingId;
      }

      // Reusing the reference means the layout needs only one list id, and both fields always
      // point at the same widget after bind.
      ExpandableListView expandableList = inputReportExpandLv;
      // The cast requires a LinearLayout root.
      return new PartialInputReportBinding((LinearLayout) rootView, inputReportChart, inputReportExpandLv, expandableList);
    }
    // id names input_report_chart or input_report_expand_lv, whichever was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
