/*
 * Binds the confirm dialog layout. Its root ConstraintLayout is kept here in mboundView0, while
 * the loader row, the cancel text and the confirm button go to the BottomBarBinding base class.
 * The View constructor uses mapBindings to fill a four-slot array from viewsIdMap, and the array
 * constructor casts each slot to its view type. With no variables and no observed fields, binding
 * work is only dirty-flag bookkeeping: invalidateAll sets a flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.simplytracking1.R;

@SuppressWarnings("unchecked")
public class ConfirmDialogBinding extends BottomBarBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsIdMap;
    static {
        viewsIdMap = new SparseIntArray();
        // These slot numbers must match the casts in the array constructor: 1 is the cancel text,
        // 2 the confirm button and 3 the loader row. Slot 0 is always the root.
        viewsIdMap.put(R.id.tv_cancel, 1);
        viewsIdMap.put(R.id.tv_confirm, 2);
        viewsIdMap.put(R.id.ll_proceed_loader, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ConfirmDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
    }

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its arguments in loader, cancel, confirm order, which differs from
        // slot order, so each cast names its index explicitly.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LocoBrandColorTextView) bindings[1]
            , (LocoButton) bindings[2]
        );
        // The root is not passed to the base class, so this subclass keeps its own reference to it
        // and clears the layout's marker tag on it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 makes hasPendingBindings return true until executeBindings writes zero
            // back. Example: right after construction the field is 0x1, and after the scheduled
            // pass it is 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(
                int localFieldId, Object object, int fieldId) {
        return false ;
    }

    // Pending-binding flags; all bits set until the first invalidation.
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
