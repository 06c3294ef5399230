/*
 * Binds the limit form layout into a seven-slot array for the FormBaseBinding superclass. The
 * layout holds a FrameLayout root with one linear container, two input layouts, two edit texts and
 * a button. The array constructor casts the slots into the superclass's parameter order, clears
 * the root tag, attaches the binding to the root and schedules a first rebind. There are no
 * includes, variables or observed fields, so the dirty flags only record whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

import binding.support.LayoutBindingComponent;

public class LimitFormBinding extends FormBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; for example applyLimitButton maps to slot 6, which the constructor
        // passes first as the button.
        sViewsWithIds.put(R.id.input_layout_ll, 1);
        sViewsWithIds.put(R.id.what, 2);
        sViewsWithIds.put(com.simplytracking1.R.id.limitAmountTv, 3);
        sViewsWithIds.put(R.id.where, 4);
        sViewsWithIds.put(com.simplytracking1.R.id.limitNameTv, 5);
        sViewsWithIds.put(com.simplytracking1.R.id.applyLimitButton, 6);
    }

    public long mDirtyFlags = -1L;

    public LimitFormBinding(LayoutBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    public LimitFormBinding(
        LayoutBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Argument order follows the superclass: button from slot 6, root from slot 0, container
        // from slot 1, the two edit texts from slots 3 and 5, then their layouts from slots 2 and
        // 4.
        super(
            bindingComponent,
            root,
            0,
            (LocoButton) bindings[6],
            (FrameLayout) bindings[0],
            (LinearLayout) bindings[1],
            (LocoTextInputEditText) bindings[3],
            (LocoTextInputEditText) bindings[5],
            (LocoTextInputLayout) bindings[2],
            (LocoTextInputLayout) bindings[4]
        );
        // frameContainer is inherited and comes from bindings[0], so this line must follow the
        // super call.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks a pending rebind until executeBindings resets it.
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
