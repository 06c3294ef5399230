/*
 * Abstract data-binding holder for the fuel statistics screen. It holds bindings for its included
 * layouts: API failure, fuel details, chart, time-interval spinner, loader and app bar. It also
 * holds a scroll view, a spinner card and a divider. The concrete subclass fills these from the
 * mapped view array and implements setViewModel, and getViewModel returns whatever is currently in
 * mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public abstract class FuelStatisticsBinding
  extends ViewDataBinding
{
  public final ActionDialogBinding layoutApiFailure;
  public final LayoutFuelDetailsBinding layoutFuelDetails;
  public final FuelStatisticChartBinding layoutFuelStatisticChart;
  public final TimeIntervalSpinnerBinding layoutTimeIntervalSpinner;
  public final ViewLoaderBinding progressView;
  public final ScrollView scrollableLayout;
  public final CardView spinnerCv;
  /**
   * The fields are named after the includes the constructor positions hold: the API-failure
   * layout, the chart, the loader and the app bar.
   */
  public final PartialAppBarBinding partialAppbarLayout;
  public final View viewDivider;
  /**
   * Public and written by the subclass's setViewModel; null until a view model is set.
   */
  public FuelStatisticsViewModel mViewModel;
  
  /**
   * The third argument goes to ViewDataBinding as the number of local fields it tracks. The
   * included bindings and views are stored exactly as passed.
   */
  public FuelStatisticsBinding(Object paramObject, View paramView, int paramInt, ActionDialogBinding paramActionDialogBinding, LayoutFuelDetailsBinding paramLayoutFuelDetailsBinding, FuelStatisticChartBinding paramFuelStatisticChartBinding, TimeIntervalSpinnerBinding paramTimeIntervalSpinnerBinding, ViewLoaderBinding paramViewLoaderBinding, ScrollView paramScrollView, CardView paramCardView, PartialAppBarBinding paramPartialAppBarBinding, View paramView2)
  {
    super(paramObject, paramView, paramInt);
    this.layoutApiFailure = paramActionDialogBinding;
    this.layoutFuelDetails = paramLayoutFuelDetailsBinding;
    this.layoutFuelStatisticChart = paramFuelStatisticChartBinding;
    this.layoutTimeIntervalSpinner = paramTimeIntervalSpinnerBinding;
    this.progressView = paramViewLoaderBinding;
    this.scrollableLayout = paramScrollView;
    this.spinnerCv = paramCardView;
    this.partialAppbarLayout = paramPartialAppBarBinding;
    this.viewDivider = paramView2;
  }
  
  public abstract void setViewModel(FuelStatisticsViewModel paramFuelStatisticsViewModel);

  public FuelStatisticsViewModel getViewModel() {
    return mViewModel;
  }
}
