/*
 * Data-binding implementation for a vehicle list layout with ten included shimmer rows, a recycler
 * and a continue button. The static tables tell mapBindings where each of the 14 bound views sits:
 * index 0 is the root, 1 the row container, 2 to 11 the included rows, 12 the recycler and 13 the
 * button. The constructor casts those slots, registers each row and calls invalidateAll.
 * invalidateAll marks this binding dirty, invalidates every row and schedules a rebind, and
 * executeBindings later clears the flag and runs each row. With no variables or observed fields,
 * the only binding work is forwarding to the rows.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * Data-binding class for the TaltaZo vehicle list with ten shimmer placeholder rows, each a
 * contained binding that follows this binding's rebind cycle.
 */
public class TaltazoVehicleListBinding extends TaltazoVehicleClassBinding {

    /**
     * Built once in the static block; its row count and slot indices must match the shimmer fields
     * and the casts in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    public final ShimmerTaltazoVehicleBinding shimmerItem1;
    public final ShimmerTaltazoVehicleBinding shimmerItem2;
    public final ShimmerTaltazoVehicleBinding shimmerItem3;
    public final ShimmerTaltazoVehicleBinding shimmerItem4;
    public final ShimmerTaltazoVehicleBinding shimmerItem5;
    public final ShimmerTaltazoVehicleBinding shimmerItem6;
    public final ShimmerTaltazoVehicleBinding shimmerItem7;
    public final ShimmerTaltazoVehicleBinding shimmerItem8;
    public final ShimmerTaltazoVehicleBinding shimmerItem9;
    public final ShimmerTaltazoVehicleBinding shimmerItem10;
    /**
     * Nonzero means work is pending. invalidateAll sets it to 1 and executeBindings resets it to
     * 0, both under the instance lock. The starting -1 is overwritten by the constructor's own
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Fourteen slots: root, row container, ten rows, recycler and button.
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Ten shimmer placeholder rows included into the layout at index 1
        includes.setIncludes(
                1,
                new String[]{"item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class", "item_shimmer_taltazo_vehicle_class"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class, R.layout.item_shimmer_taltazo_vehicle_class}
        );
        // These two views are located by id rather than by tag, into slots 12 and 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vehicle_list_recycler, 12);
        viewsWithIds.put(R.id.continue_button, 13);
    }

    public TaltazoVehicleListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 14 entries indexed as the static tables
        // describe; included layouts come back as their own binding objects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    public TaltazoVehicleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0, (LocoButton) bindings[13], (LinearLayout) bindings[1], (RecyclerView) bindings[12]);
        // Clears the data-binding tags on the views kept here, now that mapBindings has resolved
        // them.
        layout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        shimmerItem1 = (ShimmerTaltazoVehicleBinding) bindings[2];
        // Registering a row as a contained binding ties it to this binding, so a rebind requested
        // by the row is handled through this one.
        setContainedBinding(shimmerItem1);
        shimmerItem2 = (ShimmerTaltazoVehicleBinding) bindings[3];
        setContainedBinding(shimmerItem2);
        shimmerItem3 = (ShimmerTaltazoVehicleBinding) bindings[4];
        setContainedBinding(shimmerItem3);
        shimmerItem4 = (ShimmerTaltazoVehicleBinding) bindings[5];
        setContainedBinding(shimmerItem4);
        shimmerItem5 = (ShimmerTaltazoVehicleBinding) bindings[6];
        setContainedBinding(shimmerItem5);
        shimmerItem6 = (ShimmerTaltazoVehicleBinding) bindings[7];
        setContainedBinding(shimmerItem6);
        shimmerItem7 = (ShimmerTaltazoVehicleBinding) bindings[8];
        setContainedBinding(shimmerItem7);
        shimmerItem8 = (ShimmerTaltazoVehicleBinding) bindings[9];
        setContainedBinding(shimmerItem8);
        shimmerItem9 = (ShimmerTaltazoVehicleBinding) bindings[10];
        setContainedBinding(shimmerItem9);
        shimmerItem10 = (ShimmerTaltazoVehicleBinding) bindings[11];
        setContainedBinding(shimmerItem10);
        // Links the root view back to this binding, so DataBindingUtil lookups on that view return
        // it.
        setRootTag(root);
        // Must run after all ten row fields are assigned, because invalidateAll dereferences each
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag write is locked; row invalidation and requestRebind run outside the
            // lock.
            mDirtyFlags = 1L;
        }
        shimmerItem1.invalidateAll();
        shimmerItem2.invalidateAll();
        shimmerItem3.invalidateAll();
        shimmerItem4.invalidateAll();
        shimmerItem5.invalidateAll();
        shimmerItem6.invalidateAll();
        shimmerItem7.invalidateAll();
        shimmerItem8.invalidateAll();
        shimmerItem9.invalidateAll();
        shimmerItem10.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it immediately.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the rows run, so an invalidateAll that arrives during the
            // row bindings leaves it set for the next pass.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(shimmerItem1);
        ViewDataBinding.executeBindingsOn(shimmerItem2);
        ViewDataBinding.executeBindingsOn(shimmerItem3);
        ViewDataBinding.executeBindingsOn(shimmerItem4);
        ViewDataBinding.executeBindingsOn(shimmerItem5);
        ViewDataBinding.executeBindingsOn(shimmerItem6);
        ViewDataBinding.executeBindingsOn(shimmerItem7);
        ViewDataBinding.executeBindingsOn(shimmerItem8);
        ViewDataBinding.executeBindingsOn(shimmerItem9);
        ViewDataBinding.executeBindingsOn(shimmerItem10);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction the flag is 1, so this returns true before any row is
            // asked. After executeBindings it is 0, and the answer then depends on the rows alone.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (shimmerItem1.hasPendingBindings()) return true;
        if (shimmerItem2.hasPendingBindings()) return true;
        if (shimmerItem3.hasPendingBindings()) return true;
        if (shimmerItem4.hasPendingBindings()) return true;
        if (shimmerItem5.hasPendingBindings()) return true;
        if (shimmerItem6.hasPendingBindings()) return true;
        if (shimmerItem7.hasPendingBindings()) return true;
        if (shimmerItem8.hasPendingBindings()) return true;
        if (shimmerItem9.hasPendingBindings()) return true;
        if (shimmerItem10.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

  /**
   * Returns true for every variable id and stores nothing, since the layout has no variables to
   * assign.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }
}
