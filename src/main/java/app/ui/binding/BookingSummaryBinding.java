/*
 * Data-binding class for the booking summary screen, a layout with no variables that nests five
 * included bindings: vehicle class, vehicle entry, price breakup, delivery address and a loader.
 * mapBindings fills a 15-slot array from the include and id tables, and the second constructor
 * hands the slots to the base class and registers the includes as children. onFieldChange sets one
 * dirty bit per observed include, while invalidateAll, hasPendingBindings and executeBindings each
 * fan out to all five includes so the tree rebinds together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BookingSummaryBinding extends BookingBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 to 2 are views found by tag, 3 to 7 hold included layouts and 8 to 14 are
        // the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // setIncludes(i, ...) names the includes inside the view at slot i and the slots their
        // bindings take; for example slot 1 holds three includes placed at 3, 4 and 6.
        sIncludes.setIncludes(0, new String[]{"view_loader"}, new int[]{7}, new int[]{com.ixlevio.R.layout.view_loader});
        sIncludes.setIncludes(1, new String[]{"layout_vehicle_class", "layout_enter_vehicle", "delivery_address"}, new int[]{3, 4, 6}, new int[]{com.ixlevio.R.layout.layout_vehicle_class, com.ixlevio.R.layout.layout_enter_vehicle, com.ixlevio.R.layout.delivery_address});
        sIncludes.setIncludes(2, new String[]{"layout_price_breakup"}, new int[]{5}, new int[]{com.ixlevio.R.layout.layout_price_breakup});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.scrollable_layout, 8);
        sViewsWithIds.put(com.ixlevio.R.id.upload_photo_frag_cl, 9);
        sViewsWithIds.put(com.ixlevio.R.id.upload_photo_tv, 10);
        sViewsWithIds.put(com.ixlevio.R.id.total_payable_text, 11);
        sViewsWithIds.put(com.ixlevio.R.id.total_payable_tv, 12);
        sViewsWithIds.put(com.ixlevio.R.id.show_hide_breakup_tv, 13);
        sViewsWithIds.put(com.ixlevio.R.id.continue_button, 14);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;

    public BookingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public BookingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5
            , (com.ixlevio.common.widget.LocoButton) bindings[14]
            , (DeliveryAddressBindingBase) bindings[6]
            , (FormFieldBinding) bindings[4]
            , (ContentBinding) bindings[5]
            , (ViewLoaderBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (IconCaptionBinding) bindings[3]
            );
        // Marks each include as contained in this binding, so its rebind requests are forwarded
        // here instead of being scheduled on their own.
        setContainedBinding(deliveryAddressLayout);
        setContainedBinding(enterVehicleNumberLayout);
        setContainedBinding(layoutPriceBreakupView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(progressView);
        this.vehicleDetailsCl.setTag(null);
        setContainedBinding(vehicleItemCl);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones dirty value is replaced by 0x40 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit, separate from the per-include bits 0x1 to
                // 0x10 set by the onChange methods.
                mDirtyFlags = 0x40L;
        }
        // Each include is invalidated as well, so a full invalidation rebinds the whole nested
        // tree and not just this level.
        vehicleItemCl.invalidateAll();
        enterVehicleNumberLayout.invalidateAll();
        layoutPriceBreakupView.invalidateAll();
        deliveryAddressLayout.invalidateAll();
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; after that any include with pending work
        // also counts, so the answer covers the nested tree.
        if (vehicleItemCl.hasPendingBindings()) {
            return true;
        }
        if (enterVehicleNumberLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutPriceBreakupView.hasPendingBindings()) {
            return true;
        }
        if (deliveryAddressLayout.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index an include was observed under, and each index owns one dirty
        // bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryAddress((IconCaptionBinding) object, fieldId);
            case 1 :
                return onChangeLoader((ViewLoaderBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPriceBreakup((DeliveryAddressBindingBase) object, fieldId);
            case 3 :
                return onChangeLayoutVehicleClass((ContentBinding) object, fieldId);
            case 4 :
                return onChangeLayoutEnterVehicle((FormFieldBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutPriceBreakup(DeliveryAddressBindingBase LayoutPriceBreakup, int fieldId) {
        // Only field id 0, the whole-object change, marks this binding dirty; any other field id
        // returns false and is ignored.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets 0x10, the bit owned by local field 4.
     */
    public final boolean onChangeLayoutEnterVehicle(FormFieldBinding LayoutEnterVehicle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeLayoutVehicleClass(ContentBinding LayoutVehicleClass, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeLoader(ViewLoaderBinding Loader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeDeliveryAddress(IconCaptionBinding DeliveryAddress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change that arrives during the
            // nested bindings sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // No views of this layout are written; executeBindingsOn runs each include's pending
        // bindings in the same order invalidateAll uses.
        executeBindingsOn(vehicleItemCl);
        executeBindingsOn(enterVehicleNumberLayout);
        executeBindingsOn(layoutPriceBreakupView);
        executeBindingsOn(deliveryAddressLayout);
        executeBindingsOn(progressView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }
}
