/*
 * Binds the add-address form layout to the fields declared by AddDeliveryAddressBinding; the root
 * holds an included loader layout plus fifteen id-tagged views. The static tables tell mapBindings
 * which slot of a 17-element array each view lands in. The array constructor then casts those
 * slots into the superclass fields, tags the root and requests a first rebind. One long of dirty
 * bits is shared by invalidateAll, onViewLoaderChanged, hasPendingBindings and executeBindings,
 * each touching it under the object's lock. The nested loader binding is invalidated, checked and
 * executed together with this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoSpinner;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

import binding.support.LayoutBindingComponent;

public class AddAddressBinding extends AddDeliveryAddressBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Size 17 matches the slot count passed to mapBindings; the include entry says the view in
        // slot 0 contains a view_loader include whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0,
            new String[]{"view_loader"},
            new int[]{1},
            new int[]{R.layout.view_loader}
        );
        // Each id maps to its slot in the bindings array; for example et_area goes to slot 8,
        // which the constructor casts into areaEt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.simplytracking1.R.id.tv_title, 2);
        sViewsWithIds.put(com.simplytracking1.R.id.iv_close, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.input_house_no, 5);
        sViewsWithIds.put(R.id.et_house_no, 6);
        sViewsWithIds.put(R.id.input_area, 7);
        sViewsWithIds.put(R.id.et_area, 8);
        sViewsWithIds.put(R.id.input_pincode, 9);
        sViewsWithIds.put(R.id.et_pincode, 10);
        sViewsWithIds.put(R.id.input_city, 11);
        sViewsWithIds.put(R.id.et_city, 12);
        sViewsWithIds.put(R.id.state_tv, 13);
        sViewsWithIds.put(R.id.state_cv, 14);
        sViewsWithIds.put(R.id.spinner_states, 15);
        sViewsWithIds.put(R.id.add_address_button, 16);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so hasPendingBindings reports true before the first
     * executeBindings; bit 0x1 marks a loader change and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public AddAddressBinding(LayoutBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
        );
    }

    public AddAddressBinding(
        LayoutBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Passes 1 as the observed-field count so local field 0 can hold the loader binding that
        // onFieldChange handles.
        super(
            bindingComponent,
            root,
            1,
            (LocoButton) bindings[16],
            (LocoTextInputEditText) bindings[8],
            (LocoTextInputEditText) bindings[12],
            (LocoTextInputEditText) bindings[6],
            (LocoTextInputEditText) bindings[10],
            (LocoTextInputLayout) bindings[7],
            (LocoTextInputLayout) bindings[11],
            (LocoTextInputLayout) bindings[5],
            (LocoTextInputLayout) bindings[9],
            (AppCompatImageView) bindings[3],
            (ViewLoaderBinding) bindings[1],
            (View) bindings[4],
            (LocoSpinner) bindings[15],
            (CardView) bindings[14],
            (TextView) bindings[13],
            (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root view carried while its bindings were mapped.
        this.rootLayout.setTag(null);
        // Marks the loader binding as contained by this one so its rebinds run through this
        // binding's executeBindings.
        setContainedBinding(this.viewLoader);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after every field is set, because it touches viewLoader and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending loader bit is dropped; the whole layout
            // will rebind anyway.
            mDirtyFlags = 2L;
        }
        viewLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first; the loader is asked only when they are clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loader binding, is observed; any other id is reported as not
        // handled.
        switch (localFieldId) {
            case 0:
                return onViewLoaderChanged((ViewLoaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewLoaderChanged(
        ViewLoaderBinding ViewLoader,
        int fieldId
    ) {
        // Only property id 0 sets the loader bit and returns true; other property ids leave the
        // flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the loader's pending bindings so the included view is updated in the same pass.
        executeBindingsOn(viewLoader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
