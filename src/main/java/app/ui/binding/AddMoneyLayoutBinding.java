/*
 * Maps the add-money layout's root and three id-tagged views into a four-slot array and hands them
 * to AddMoneyBinding. The layout has no includes, no variables and no observed fields, so the
 * dirty flags only track whether a full rebind is pending. invalidateAll sets them,
 * executeBindings clears them and hasPendingBindings reads them, all under the object's lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.common.widget.LocoButton;
import com.simplytracking1.R;

import binding.support.LayoutBindingComponent;

public class AddMoneyLayoutBinding extends AddMoneyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; for example the id mabTv lands in slot 1, which becomes the
        // superclass's mabTv.
        sViewsWithIds.put(R.id.mabTv, 1);
        sViewsWithIds.put(com.ixlevio.R.id.right_divider, 2);
        sViewsWithIds.put(R.id.addMoneyButton, 3);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts nonzero so a rebind is reported pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AddMoneyLayoutBinding(LayoutBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    public AddMoneyLayoutBinding(
        LayoutBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (LocoButton) bindings[3],
            (TextView) bindings[1],
            (View) bindings[2]
        );
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
