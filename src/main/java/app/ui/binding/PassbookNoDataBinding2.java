/*
 * Data-binding implementation for a layout with an ImageView and two LocoTextViews under a
 * LinearLayout root, and with no variables or expressions. The constructor maps the view tree into
 * a four-slot array, passes the slots to the superclass, then marks itself dirty. A later
 * executeBindings pass has nothing to apply and just resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextView;

import androidx.databinding.DataBindingComponent;

public class PassbookNoDataBinding2 extends PassbookNoDataBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these ids take slots 1 to 3, which is why the array size passed below is 4.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.passbook_no_data_iv, 1);
        viewsWithIds.put(R.id.passbook_no_data_main_line_tv, 2);
        viewsWithIds.put(com.simplytracking1.R.id.passbook_no_data_description_line_tv, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings call clears it.
     */
    public long dirtyFlags = -1;
    public PassbookNoDataBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public PassbookNoDataBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not slot order: the root from
        // slot 0, then slots 3, 1 and 2. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LocoTextView) bindings[3]
            , (ImageView) bindings[1]
            , (LocoTextView) bindings[2]
            );
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    // executes bindings; this layout has none, so only the flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // field change callback; no observed fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
