/*
 * Connects a login layout to the data-binding runtime. The layout holds a CardView, a
 * PinEntryEditText, a LoadingIndicatorView, a LinearLayout and nine TextViews under a
 * ConstraintLayout root. The constructor receives the mapped views and forwards thirteen of them
 * to LoginBindingBase in that class's parameter order. It then keeps the root, tags it and calls
 * invalidateAll. executeBindings only clears mDirtyFlags, because the layout has no variables or
 * observed fields, and hasPendingBindings reports true until that happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.PinEntryEditText;
import androidx.databinding.DataBindingComponent;

public class LoginOtpBinding extends LoginBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 13 in the order listed. Slot 0 is kept for the root, giving the
        // 14 passed to mapBindings.
        sViewsWithIds.put(R.id.login_box, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.linearLayout5, 3);
        sViewsWithIds.put(R.id.number_text, 4);
        sViewsWithIds.put(R.id.change_number, 5);
        sViewsWithIds.put(R.id.et_otp, 6);
        sViewsWithIds.put(R.id.resend_sms, 7);
        sViewsWithIds.put(butterknife.R.id.time, 8);
        sViewsWithIds.put(com.simplytracking1.R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.action_call, 10);
        sViewsWithIds.put(R.id.action_call_value, 11);
        sViewsWithIds.put(R.id.action_email, 12);
        sViewsWithIds.put(R.id.action_email_value, 13);
    }

    public LoginOtpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public LoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow LoginBindingBase's parameter order, not slot order. Slots 10 to 13 come
        // first, then 5, 6, 3, 1, 4, 9, 7, 2 and 8. Each cast type must match the view whose id
        // was given that slot above.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (PinEntryEditText) bindings[6]
                , (LinearLayout) bindings[3]
                , (CardView) bindings[1]
                , (TextView) bindings[4]
                , (LoadingIndicatorView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        // Every flag bit starts set, so the binding counts as pending until executeBindings clears it.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Flags are reset to the single bit 1 before the rebind request, so hasPendingBindings reports pending afterwards.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so a caller that sets a variable learns it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * There are no observed fields, so no field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
