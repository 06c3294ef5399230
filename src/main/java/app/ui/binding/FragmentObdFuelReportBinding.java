/*
 * Binds the fragment_obd_fuel_report layout: a ConstraintLayout root holding two included layouts,
 * a time-interval spinner and a report list. Each include is wrapped in its own binding. inflate
 * creates the tree detached, optionally attaches it, and calls bind. There is no parent-less
 * inflate overload here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class FragmentObdFuelReportBinding
{
  public final TimeIntervalSpinnerBinding layoutTimeIntervalSpinner;
  public final ObdReportBinding listDataView;
  public final ConstraintLayout rootView;
  
  public FragmentObdFuelReportBinding(ConstraintLayout paramConstraintLayout, TimeIntervalSpinnerBinding paramTimeIntervalSpinnerBinding, ObdReportBinding paramObdReportBinding)
  {
    this.rootView = paramConstraintLayout;
    this.layoutTimeIntervalSpinner = paramTimeIntervalSpinnerBinding;
    this.listDataView = paramObdReportBinding;
  }
  
  public static FragmentObdFuelReportBinding bind(View paramView)
  {
    int i = R.id.layout_time_interval_spinner;
    View localView = paramView.findViewById(R.id.layout_time_interval_spinner);
    if (localView != null)
    {
      // The spinner binding is made before the list is looked up, so it is created even when the
      // list view turns out to be missing.
      TimeIntervalSpinnerBinding localTimeIntervalSpinnerBinding = TimeIntervalSpinnerBinding.bind(localView);
      i = R.id.list_data_view;
      // localView is reused for the second include once the spinner binding has been made from its
      // first value.
      localView = paramView.findViewById(R.id.list_data_view);
      if (localView != null) {
        // The list binding is created only after both views were found, inline in the constructor
        // call.
        return new FragmentObdFuelReportBinding((ConstraintLayout)paramView, localTimeIntervalSpinnerBinding, ObdReportBinding.bind(localView));
      }
    }
    // i names whichever include was missing, spinner first.
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static FragmentObdFuelReportBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    View localView = paramLayoutInflater.inflate(R.layout.fragment_obd_fuel_report, paramViewGroup, false);
    if (paramBoolean) {
      paramViewGroup.addView(localView);
    }
    return bind(localView);
  }
  
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
