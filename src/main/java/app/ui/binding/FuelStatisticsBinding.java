package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

/**
 * Data-binding base for the fuel statistics screen. Each included layout is exposed as its own
 * child binding, and the subclass fills in the view model.
 */
public abstract class FuelStatisticsBinding
  extends ViewDataBinding
{
  public final ActionDialogBinding partialAppbarLayout;
  public final LayoutFuelDetailsBinding layoutFuelDetails;
  public final FuelStatisticChartBinding layoutApiFailed;
  public final TimeIntervalSpinnerBinding layoutTimeIntervalSpinner;
  public final ViewLoaderBinding viewLoader;
  public final ScrollView scrollableLayout;
  public final CardView spinnerCv;
  /**
   * This field holds a PartialAppBarBinding, and partialAppbarLayout holds an ActionDialogBinding.
   * The types go by constructor position, not by the field names.
   */
  public final PartialAppBarBinding layoutFuelStatisticChart;
  public final View viewDivider;
  public FuelStatisticsViewModel mViewModel;
  
  public FuelStatisticsBinding(Object paramObject, View paramView, int paramInt, ActionDialogBinding paramActionDialogBinding, LayoutFuelDetailsBinding paramLayoutFuelDetailsBinding, FuelStatisticChartBinding paramFuelStatisticChartBinding, TimeIntervalSpinnerBinding paramTimeIntervalSpinnerBinding, ViewLoaderBinding paramViewLoaderBinding, ScrollView paramScrollView, CardView paramCardView, PartialAppBarBinding paramPartialAppBarBinding, View paramView2)
  {
    super(paramObject, paramView, paramInt);
    this.partialAppbarLayout = paramActionDialogBinding;
    this.layoutFuelDetails = paramLayoutFuelDetailsBinding;
    this.layoutApiFailed = paramFuelStatisticChartBinding;
    this.layoutTimeIntervalSpinner = paramTimeIntervalSpinnerBinding;
    this.viewLoader = paramViewLoaderBinding;
    this.scrollableLayout = paramScrollView;
    this.spinnerCv = paramCardView;
    this.layoutFuelStatisticChart = paramPartialAppBarBinding;
    this.viewDivider = paramView2;
  }
  
  /**
   * The subclass only stores the model here and schedules no rebind.
   */
  public abstract void setViewModel(FuelStatisticsViewModel paramFuelStatisticsViewModel);
}
