/*
 * Concrete data binding for a phone number layout with a country code picker, flag, number field,
 * progress row and invalid-number text. The static table maps each view id to a slot in the array
 * that mapBindings fills, and the second constructor casts those slots into PhoneNumberBinding's
 * fields. The dirty-flag methods mark the binding as needing one rebind, and that rebind only
 * clears the flag because the layout binds no values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoImageView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.simplytracking1.R;

public class CountryCodeBinding extends PhoneNumberBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots start at 1 because mapBindings puts the root in slot 0, so the eight ids plus the root
     * give the array size of 9 used below.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_country_code, 1);
        viewsWithIds.put(R.id.tv_flag, 2);
        viewsWithIds.put(R.id.country_code, 3);
        viewsWithIds.put(R.id.iv_down_arrow, 4);
        viewsWithIds.put(R.id.number_input_textfield, 5);
        viewsWithIds.put(R.id.et_number, 6);
        viewsWithIds.put(R.id.ll_progress, 7);
        viewsWithIds.put(R.id.tv_invalid_phone, 8);
    }

    public CountryCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public CountryCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow PhoneNumberBinding's parameter order rather than slot order, so each
        // index must match the id mapped above; for example slot 3 is country_code and goes first
        // as a TextView, and slot 0, the root, is passed as the ConstraintLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LocoTextInputEditText) bindings[6]
                , (LocoImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (LocoTextInputLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.phoneContainer.setTag(null);
        // Links the root view to this binding, and invalidateAll then replaces the all-ones
        // starting flags with 1, leaving exactly one pending rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a check cannot interleave with a reset.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags only; no view receives a value, and hasPendingBindings reports
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
