/*
 * Binds the device details layout to the superclass DetailsBinding; its root and twenty-one
 * id-tagged views fill a 22-slot array. The array constructor casts each slot into the position
 * the superclass constructor expects, clears the root tag, registers the binding on the root and
 * schedules a first rebind. There are no includes, variables or observed fields, so the dirty
 * flags only report whether a rebind is pending until executeBindings clears them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

import binding.support.LayoutBindingComponent;

public class DeviceDetailsBinding extends DetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The slot number, not the order of these puts, decides where a view lands:
        // subscription_expiry_text is put before the start-date entries yet takes slot 20, after
        // their slots 18 and 19.
        sViewsWithIds.put(R.id.display_number_tv, 1);
        sViewsWithIds.put(R.id.display_name_et, 2);
        sViewsWithIds.put(R.id.edit_display_number_iv, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.bottom_line_view, 5);
        sViewsWithIds.put(R.id.registration_number_text, 6);
        sViewsWithIds.put(R.id.registration_number_tv, 7);
        sViewsWithIds.put(R.id.odometer_reading_text, 8);
        sViewsWithIds.put(R.id.odometer_reading_tv, 9);
        sViewsWithIds.put(R.id.device_details_text, 10);
        sViewsWithIds.put(R.id.device_type_text, 11);
        sViewsWithIds.put(R.id.device_type_tv, 12);
        sViewsWithIds.put(R.id.serial_number_text, 13);
        sViewsWithIds.put(R.id.serial_number_tv, 14);
        sViewsWithIds.put(R.id.installation_date_text, 15);
        sViewsWithIds.put(R.id.installation_date_tv, 16);
        sViewsWithIds.put(R.id.subscription_details_text, 17);
        sViewsWithIds.put(R.id.subscription_expiry_text, 20);
        sViewsWithIds.put(R.id.subscription_expiry_tv, 21);
        sViewsWithIds.put(R.id.subscription_start_date_text, 18);
        sViewsWithIds.put(R.id.subscription_start_date_tv, 19);
    }

    public long mDirtyFlags = -1L;

    public DeviceDetailsBinding(LayoutBindingComponent bindingComponent, View root) {
        // mapBindings fills slot 0 with the root and slots 1 to 21 from the table above.
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds)
        );
    }

    public DeviceDetailsBinding(
        LayoutBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Arguments follow the superclass's parameter order rather than slot order, so bindings[5]
        // (bottom_line_view) comes first and the root, bindings[0], second; reordering here would
        // put views into the wrong fields or fail a cast.
        super(
            bindingComponent,
            root,
            0,
            (View) bindings[5],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[10],
            (TextView) bindings[11],
            (TextView) bindings[12],
            (LocoTextInputEditText) bindings[2],
            (TextView) bindings[1],
            (ImageView) bindings[3],
            (TextView) bindings[15],
            (TextView) bindings[16],
            (TextView) bindings[8],
            (TextView) bindings[9],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (LocoButton) bindings[4],
            (TextView) bindings[13],
            (TextView) bindings[14],
            (TextView) bindings[17],
            (TextView) bindings[20],
            (TextView) bindings[21],
            (TextView) bindings[18],
            (TextView) bindings[19]
        );
        // rootLayout is inherited and filled from bindings[0] by the super call, so this line must
        // stay after that call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind until executeBindings resets it to 0.
            mDirtyFlags = 2L;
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
