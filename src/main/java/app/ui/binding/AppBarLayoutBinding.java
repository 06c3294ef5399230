/*
 * Data-binding class for a layout whose root LinearLayout includes the partial app bar layout and
 * holds a root container FrameLayout. The static tables tell mapBindings which slot each view goes
 * into: slot 0 is the root, slot 1 the included toolbar binding and slot 2 the container. One
 * dirty-flag word records pending work and is read and written only while synchronized on this. A
 * change reported by the included toolbar sets the low bit, and executeBindings clears the word
 * and then runs the toolbar's own bindings. Lifecycle owner and invalidation are passed on to the
 * included toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.R;

public class AppBarLayoutBinding extends ContainerBaseBinding {
    /**
     * Three slots in total; entry 0 of setIncludes describes the root view, and its included
     * layout is placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty before the first pass; hasPendingBindings treats
     * any nonzero value as pending work.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        sIncludes.setIncludes(0, new String[]{"partial_appbar_layout"}, new int[]{1}, new int[]{R.layout.partial_appbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 2);
    }

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar also counts, and it is checked after the lock
        // on this has been released.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The whole flag word is replaced rather than OR-ed. The toolbar is then invalidated
            // and a rebind is scheduled, so the included layout is refreshed in the same pass.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, since the constructor passes a field count of 1 to the
        // superclass; any other id is reported as unhandled by returning false.
        if (localFieldId != 0) {
            return false;
        }
        return onAppBarChanged((PartialAppBarBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onAppBarChanged(PartialAppBarBinding partialAppBarBinding, int fieldId) {
        // Only field id 0 sets the low dirty bit and returns true, which asks the framework for a
        // rebind; other field ids leave the flags unchanged and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before delegating, so a change that arrives
            // during the toolbar pass sets a new bit and is still seen by hasPendingBindings.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the container FrameLayout and slot 1 to the included toolbar binding,
        // matching the tables filled in the static block.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (PartialAppBarBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first binding pass also covers the included toolbar.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
