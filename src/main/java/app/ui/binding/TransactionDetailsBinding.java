/*
 * Data-binding implementation for a layout with no variables or expressions under a
 * ConstraintLayout root. mapBindings fills a six-slot array from the root and the five ids
 * registered below. The constructor passes the slots to TransactionDetailsBaseBinding and keeps
 * the root. The dirty-flag methods only track whether the initial pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.simplytracking1.R;

import androidx.databinding.DataBindingComponent;

public class TransactionDetailsBinding extends TransactionDetailsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 to 5, which matches the array size 6 passed
        // to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_txn_method_title, 1);
        viewsWithIds.put(R.id.tv_txn_conv_fee, 2);
        viewsWithIds.put(R.id.tv_txn_method_sub_title, 3);
        viewsWithIds.put(R.id.total_amt, 4);
        viewsWithIds.put(com.ixlevio.R.id.guidance, 5);
    }
    public final ConstraintLayout rootLayout;

    /**
     * All bits are set at the start, so hasPendingBindings returns true until the first
     * executeBindings clears them.
     */
    public long dirtyFlags = -1;
    public TransactionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public TransactionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass in its parameter order: guidance from slot 5, totalAmount
        // from 4, txnConvFee from 2, txnMethodSubTitle from 3 and txnMethodTitle from 1. The count
        // is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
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
