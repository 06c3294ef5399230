/*
 * Concrete data binding for the fuel-statistics fragment layout, whose only child binding is the
 * included chart layout. dirtyFlags holds the dirty state and is guarded by this object's lock.
 * invalidateAll and chart changes set bits in it, and hasPendingBindings reads it along with the
 * include's own state. executeBindings clears it and runs the include's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public class FuelStatisticsBinding3 extends FuelStatisticsFragmentBinding {

    // included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: index 0 for the root and index 1 for the included
        // layout_fuel_statistic_chart, which is declared as included under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"layout_fuel_statistic_chart"}, new int[]{1}, new int[]{R.layout.layout_fuel_statistic_chart});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FuelStatisticsBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a two-element array by those slot
        // indexes. sViewsWithIds is null because no other views are mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FuelStatisticsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FuelStatisticChartBinding) bindings[1]
        );

        // Marking the include as contained links it to this binding, so its rebind requests are
        // routed through this one.
        setContainedBinding(layoutFuelStatisticChart);


        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is a bit distinct from the 0x1 that chart changes set. The include is
            // invalidated as well before a rebind is requested.
            dirtyFlags = 0x4L;
        }
        layoutFuelStatisticChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included chart counts as pending here too, even when this
        // binding's own flags are clear.
        if (layoutFuelStatisticChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChartLayout((FuelStatisticChartBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeChartLayout(FuelStatisticChartBinding ChartLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 of the chart marks this binding dirty. Any other field id
                    // returns false and leaves the flags unchanged.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutFuelStatisticChart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The flags are cleared under the lock before the include runs, so a change that arrives
        // during the include's bindings sets a fresh bit and is not lost.
        executeBindingsOn(layoutFuelStatisticChart);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setViewModel(@Nullable FuelStatisticsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The only variable is the view model, so any FuelStatisticsViewModel is taken as it.
        if (variable instanceof FuelStatisticsViewModel) {
            setViewModel((FuelStatisticsViewModel) variable);
            return true;
        }
        return false;
    }
}
