/*
 * Implements the data binding for a sensor-information screen whose content is mostly included
 * child bindings: one app bar and seven identical shimmer rows. The constructor resolves all
 * fourteen binding slots with mapBindings, hands the typed views to the superclass, registers each
 * included binding as contained and calls invalidateAll. dirtyFlags, guarded by synchronizing on
 * this, records pending work. hasPendingBindings, invalidateAll, setLifecycleOwner and
 * executeBindings each forward to the app bar binding and all seven shimmer bindings, so the
 * children stay in step with this parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class SensorInformationBinding2 extends SensorInformationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final ConstraintLayout mboundView0;

    @NonNull
    public final SensorInfoShimmerBinding shimmerLayout1;
    @NonNull
    public final SensorInfoShimmerBinding shimmerLayout2;
    @NonNull
    public final SensorInfoShimmerBinding shimmerLayout3;
    @NonNull
    public final SensorInfoShimmerBinding shimmerLayout4;
    @NonNull
    public final SensorInfoShimmerBinding shimmerLayout5;
    @NonNull
    public final SensorInfoShimmerBinding shimmerLayout6;
    @NonNull
    public final SensorInfoShimmerBinding shimmerLayout7;
    /**
     * Starts at -1, every bit set, but the constructor's invalidateAll overwrites it with 4 at
     * once; bit 1 is ORed in when the app bar reports a change, and executeBindings clears it to
     * 0. Example: new instance 4, app bar change 4|1 = 5, after executeBindings 0.
     */
    public  long dirtyFlags = -1;

    // Included layouts and the binding indexes of views that carry an id
    static {
        // Fourteen slots in all: 0 is the root, 1 a LinearLayout holding the shimmer includes, 2
        // the app bar include, 3 to 9 the shimmer includes, 10 to 13 the views with ids; the count
        // must match the one passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // Slot 0 holds one include, the app bar, placed at slot 2; slot 1 holds seven copies of
        // the shimmer layout at slots 3 to 9, in the same order as shimmerLayout1 to
        // shimmerLayout7.
        INCLUDES.setIncludes(0, new String[]{"partial_appbar_layout"}, new int[]{2}, new int[]{R.layout.partial_appbar_layout});
        INCLUDES.setIncludes(1, new String[]{"layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.layout_sensor_info_shimmer,
                        R.layout.layout_sensor_info_shimmer,
                        R.layout.layout_sensor_info_shimmer,
                        R.layout.layout_sensor_info_shimmer,
                        R.layout.layout_sensor_info_shimmer,
                        R.layout.layout_sensor_info_shimmer,
                        R.layout.layout_sensor_info_shimmer});
        // Views that are not includes but carry an id go to slots 10 to 13; the constructor casts
        // those slots to the types the superclass expects.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipeRefreshLayout, 10);
        VIEWS_WITH_IDS.put(R.id.vehicle_display_number_tv, 11);
        VIEWS_WITH_IDS.put(R.id.last_updated_tv, 12);
        VIEWS_WITH_IDS.put(R.id.sensor_data_rv, 13);
    }


    public SensorInformationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 14 entries from INCLUDES and
        // VIEWS_WITH_IDS; the other constructor then only casts entries of that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    public SensorInformationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared here; onFieldChange treats its id 0 as the included app bar.
        super(bindingComponent, root, 1
            , (TextView) bindings[12]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[13]
            , (SwipeRefreshLayout) bindings[10]
            , (PartialAppBarBinding) bindings[2]
            , (TextView) bindings[11]
            );
        // Clearing the tags on the content container and the root removes the binding tags the
        // layout used for mapping; setRootTag then marks root as belonging to this binding.
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerLayout1 = (SensorInfoShimmerBinding) bindings[3];
        // Each included child is registered as contained so it has this binding as its parent;
        // these calls follow slots 3 to 9 in order.
        setContainedBinding(this.shimmerLayout1);
        this.shimmerLayout2 = (SensorInfoShimmerBinding) bindings[4];
        setContainedBinding(this.shimmerLayout2);
        this.shimmerLayout3 = (SensorInfoShimmerBinding) bindings[5];
        setContainedBinding(this.shimmerLayout3);
        this.shimmerLayout4 = (SensorInfoShimmerBinding) bindings[6];
        setContainedBinding(this.shimmerLayout4);
        this.shimmerLayout5 = (SensorInfoShimmerBinding) bindings[7];
        setContainedBinding(this.shimmerLayout5);
        this.shimmerLayout6 = (SensorInfoShimmerBinding) bindings[8];
        setContainedBinding(this.shimmerLayout6);
        this.shimmerLayout7 = (SensorInfoShimmerBinding) bindings[9];
        setContainedBinding(this.shimmerLayout7);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // invalidateAll marks everything dirty and schedules a rebind, so the first pass runs
        // executeBindings.
        invalidateAll();
    }



    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is synchronized; the children are asked outside the lock, and any one
        // with pending work makes this return true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout1.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout2.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout3.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout4.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout5.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout6.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout7.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than ORing drops any earlier bits, leaving exactly 4.
                dirtyFlags = 4;
        }
        headerBinding.invalidateAll();
        shimmerLayout1.invalidateAll();
        shimmerLayout2.invalidateAll();
        shimmerLayout3.invalidateAll();
        shimmerLayout4.invalidateAll();
        shimmerLayout5.invalidateAll();
        shimmerLayout6.invalidateAll();
        shimmerLayout7.invalidateAll();
        // Children are invalidated before requestRebind, so their own pending state is already set
        // when this binding's rebind runs executeBindingsOn them.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false, meaning no change was
        // recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedAppBar((PartialAppBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedAppBar(PartialAppBarBinding IncludedAppBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 1 and returns true so the caller schedules a rebind; other field
            // ids from the app bar are ignored.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included binding, so they all observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        shimmerLayout1.setLifecycleOwner(lifecycleOwner);
        shimmerLayout2.setLifecycleOwner(lifecycleOwner);
        shimmerLayout3.setLifecycleOwner(lifecycleOwner);
        shimmerLayout4.setLifecycleOwner(lifecycleOwner);
        shimmerLayout5.setLifecycleOwner(lifecycleOwner);
        shimmerLayout6.setLifecycleOwner(lifecycleOwner);
        shimmerLayout7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable SensorInformationViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and executeBindings does not read it, so
        // setting it does not schedule a rebind.
        this.viewModel = ViewModel;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // while they execute sets a fresh bit instead of being lost.
            dirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings; the app bar goes first, then the
        // shimmer rows in order.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(shimmerLayout1);
        ViewDataBinding.executeBindingsOn(shimmerLayout2);
        ViewDataBinding.executeBindingsOn(shimmerLayout3);
        ViewDataBinding.executeBindingsOn(shimmerLayout4);
        ViewDataBinding.executeBindingsOn(shimmerLayout5);
        ViewDataBinding.executeBindingsOn(shimmerLayout6);
        ViewDataBinding.executeBindingsOn(shimmerLayout7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is set through its typed setter; no variable id is known here.
        return false;
    }
}
