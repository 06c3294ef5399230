/*
 * Data-binding class for a two-button dialog row (cancel and add money) whose layout declares no
 * variables, so binding only tracks a dirty flag and never writes to the views. The first
 * constructor maps the layout's five views into an array; the second hands them to the base class
 * and schedules one rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public class AddMoneyBinding2 extends DialogButtonLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views with ids take slots 1 to 4 of the bindings array; slot 0 is the root, which
     * mapBindings fills without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_cancel_ll, 1);
        sViewsWithIds.put(R.id.button_cancel_tv, 2);
        sViewsWithIds.put(R.id.button_add_money_ll, 3);
        sViewsWithIds.put(R.id.button_add_money_tv, 4);
    }

    public AddMoneyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array: the root plus the four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AddMoneyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observed fields, which fits onFieldChange returning false. Slots are
        // passed in the base constructor's order, add-money views first, then cancel views, then
        // the root.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LocoBrandColorTextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LocoBrandColorTextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit set here; any non-zero value keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
