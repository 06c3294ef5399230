/*
 * Concrete data binding for a fuel chart layout with a legend row, a vertical y-axis label, a
 * combined chart, an x-axis label and a change-view text. The root ConstraintLayout comes from
 * slot 0 of the mapped array and is kept in this class's own rootLayout field, while slots 1 to 5
 * go to FuelStatisticChartBinding. invalidateAll sets one dirty bit so that hasPendingBindings
 * reports true, and executeBindings only clears it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.VerticalTextView;

public class FuelChartBinding extends FuelStatisticChartBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fuel_chart_legend_ll, 1);
        viewsWithIds.put(R.id.fuel_chart_y_axis_label_tv, 2);
        viewsWithIds.put(R.id.fuelChart, 3);
        viewsWithIds.put(R.id.fuel_chart_x_axis_label_tv, 4);
        viewsWithIds.put(R.id.change_view_tv, 5);
    }

    public final ConstraintLayout rootLayout;

    public FuelChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public FuelChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FuelStatisticChartBinding's parameter order, not slot order, so slot 5,
        // the change_view_tv text, comes first.
        super(bindingComponent, root, 0
                , (LocoBrandColorTextView) bindings[5]
                , (CombinedChart) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (VerticalTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already found the root, so its plain tag is cleared; setRootTag then
        // links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After this the flags hold 1 in place of the all-ones field default, so one rebind is
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one that invalidateAll and executeBindings take, so the check never
        // interleaves with a write.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
