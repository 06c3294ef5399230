/*
 * Concrete binding for the partial app bar layout that also drives its included toolbar layout.
 * The includes table tells mapBindings to put the toolbar binding in slot 1 of a two-slot array,
 * with the AppBarLayout root in slot 0. The constructor registers that toolbar binding as
 * contained and observed. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * each do this binding's own work first and then apply to the toolbar, so the parent and the
 * include stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.R;

@SuppressWarnings("unchecked")
public class ToolbarAppBarBinding extends PartialAppBarBinding  {

    @SuppressWarnings({"UnusedDeclaration", "deprecation"})
    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        // IncludedLayouts(2) matches the two-slot array. setIncludes(0, ...) registers includes
        // found under the view in slot 0, the root: the include tagged "toolbar" is bound into
        // slot 1 using R.layout.toolbar.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {1}
            , new int[] {R.layout.toolbar});
    }
    @Nullable
    public static final SparseIntArray viewsIdMap;
    static {
        // No plain view ids are mapped; every view comes from the root or from the include.
        viewsIdMap = null;
    }

    public ToolbarAppBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsIdMap));
    }

    public ToolbarAppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included toolbar binding, which is observed as local
        // field 0 and routed through onFieldChange.
        super(bindingComponent, root, 1
            , (ToolbarLayoutBinding) bindings[1]
            , (AppBarLayout) bindings[0]
        );
        // setContainedBinding links the toolbar to this binding, so the toolbar's rebinds run as
        // part of this binding's pass.
        setContainedBinding(this.toolbar);
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings right after this binding clears
        // its own flags, so both are updated in one pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state counts too: this returns true if either binding still has
        // work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so the single scheduled pass covers
        // both bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so any lifecycle-aware bindings inside it
        // follow this binding's owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only fieldId 0 matters. It sets bit 0x1 and returns true, which makes the library
        // request a rebind. Example: after executeBindings the flags are 0; a toolbar change with
        // fieldId 0 sets them to 0x1, and hasPendingBindings returns true until the next pass. Any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Pending-binding flags; all bits set until the first invalidation.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
