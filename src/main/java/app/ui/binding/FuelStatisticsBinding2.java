/*
 * Data-binding class for a fuel statistics panel with a ConstraintLayout root, fourteen stat views
 * and one included layout_fuel_tank_spinner layout bound as a FuelStatisticChartBinding. The
 * constructor maps everything into a sixteen-slot array and passes the slots to the base class in
 * its parameter order. It also registers the included binding so that the included binding's
 * changes reach this one. Invalidation, pending checks, rebinding and lifecycle owner changes are
 * each forwarded to the included binding, which keeps the two in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public class FuelStatisticsBinding2 extends FuelStatisticsContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout, placed in slot 1 of the sixteen-slot array; the
        // id map below fills slots 2 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] { "layout_fuel_tank_spinner" },
            new int[] { 1 },
            new int[] { R.layout.layout_fuel_tank_spinner });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fuel_capacity_title, 2);
        sViewsWithIds.put(R.id.fuel_capacity_tv, 3);
        sViewsWithIds.put(R.id.fuel_consumption_ll, 4);
        sViewsWithIds.put(R.id.fuel_consumption_tv, 5);
        sViewsWithIds.put(R.id.distance_travelled_ll, 6);
        sViewsWithIds.put(R.id.distance_travelled_tv, 7);
        sViewsWithIds.put(R.id.fuel_efficiency_ll, 8);
        sViewsWithIds.put(R.id.fuel_efficiency_tv, 9);
        sViewsWithIds.put(R.id.average_speed_ll, 10);
        sViewsWithIds.put(R.id.average_speed_tv, 11);
        sViewsWithIds.put(R.id.refuel_ll, 12);
        sViewsWithIds.put(R.id.refuel_tv, 13);
        sViewsWithIds.put(R.id.fuel_theft_ll, 14);
        sViewsWithIds.put(R.id.fuel_theft_tv, 15);
    }
    // views
    public final ConstraintLayout rootLayout;

    public FuelStatisticsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FuelStatisticsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included binding, which setContainedBinding
        // registers below; onFieldChange switches on that field id. The order of the slots follows
        // the base parameters: fuel_capacity_title in slot 2 is passed fifth.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[14]
            , (LocoBrandColorTextView) bindings[15]
            , (FuelStatisticChartBinding) bindings[1]
            , (LinearLayout) bindings[12]
            , (LocoBrandColorTextView) bindings[13]
            );
        // Reads includedLayout, a base-class field set by the super call, so this line must come
        // after it.
        setContainedBinding(this.includedLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 is set by onChangeTankSpinner. For
                // example, invalidateAll gives 0x2, a change notice from the included binding
                // raises it to 0x3, and executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same owner as this one.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTankSpinner((FuelStatisticChartBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTankSpinner(FuelStatisticChartBinding TankSpinner, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included layout is rebound after this binding's flags are cleared.
        executeBindingsOn(this.includedLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
