/*
 * Holds final references to the fuel statistics card's rows and values, set once by the
 * constructor and never reassigned. Each metric comes as a LinearLayout row paired with its value
 * TextView: average speed, distance, consumption, efficiency, theft and refuel. There are also a
 * capacity title and value, and includedLayout exposes the nested chart's own binding. Being
 * abstract, the class relies on a subclass to supply the views and the local field count passed on
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * Base binding for the fuel details card whose include is the fuel tank spinner with the chart.
 */
public abstract class FuelStatisticsContentBinding extends ViewDataBinding {
    public final LinearLayout averageSpeedLl;
    public final TextView averageSpeedTv;
    public final LinearLayout distanceTravelledLl;
    public final TextView distanceTravelledTv;
    public final TextView fuelCapacityTitle;
    public final TextView fuelCapacityTv;
    public final LinearLayout fuelConsumptionLl;
    public final TextView fuelConsumptionTv;
    public final LinearLayout fuelEfficiencyLl;
    public final TextView fuelEfficiencyTv;
    public final LinearLayout fuelTheftLl;
    public final LocoBrandColorTextView fuelTheftTv;
    /**
     * This is the chart layout's own binding, not a view; its chart and labels are reached through
     * it rather than through this class.
     */
    public final FuelStatisticChartBinding includedLayout;
    public final LinearLayout refuelLl;
    public final LocoBrandColorTextView refuelTv;

    /**
     * Arguments follow alphabetical field order, not layout order, and many neighbouring
     * parameters share a type, so a subclass that swaps two views still compiles but wires the
     * wrong view.
     */
    public FuelStatisticsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout averageSpeedLl, TextView averageSpeedTv, LinearLayout distanceTravelledLl,
        TextView distanceTravelledTv, TextView fuelCapacityTitle, TextView fuelCapacityTv,
        LinearLayout fuelConsumptionLl, TextView fuelConsumptionTv, LinearLayout fuelEfficiencyLl,
        TextView fuelEfficiencyTv, LinearLayout fuelTheftLl, LocoBrandColorTextView fuelTheftTv,
        FuelStatisticChartBinding includedLayout, LinearLayout refuelLl,
        LocoBrandColorTextView refuelTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageSpeedLl = averageSpeedLl;
        this.averageSpeedTv = averageSpeedTv;
        this.distanceTravelledLl = distanceTravelledLl;
        this.distanceTravelledTv = distanceTravelledTv;
        this.fuelCapacityTitle = fuelCapacityTitle;
        this.fuelCapacityTv = fuelCapacityTv;
        this.fuelConsumptionLl = fuelConsumptionLl;
        this.fuelConsumptionTv = fuelConsumptionTv;
        this.fuelEfficiencyLl = fuelEfficiencyLl;
        this.fuelEfficiencyTv = fuelEfficiencyTv;
        this.fuelTheftLl = fuelTheftLl;
        this.fuelTheftTv = fuelTheftTv;
        this.includedLayout = includedLayout;
        this.refuelLl = refuelLl;
        this.refuelTv = refuelTv;
    }
}
