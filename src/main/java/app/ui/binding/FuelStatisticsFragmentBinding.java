/*
 * Abstract base for a fuel statistics screen binding: it holds the included chart binding and a
 * view model reference, and leaves setViewModel to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public abstract class FuelStatisticsFragmentBinding extends ViewDataBinding {
    public final FuelStatisticChartBinding layoutFuelStatisticChart;
    public FuelStatisticsViewModel mViewModel;

    public FuelStatisticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FuelStatisticChartBinding layoutFuelStatisticChart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFuelStatisticChart = layoutFuelStatisticChart;
    }

    public abstract void setViewModel(FuelStatisticsViewModel viewModel);

    /**
     * Returns null until mViewModel is assigned, since nothing in this class sets it.
     */
    public FuelStatisticsViewModel getViewModel() {
        return mViewModel;
    }
}
