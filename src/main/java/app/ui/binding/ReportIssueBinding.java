/*
 * Data-binding implementation for the report-issue layout. It maps a 17-slot view tree with three
 * included layouts, binds the view model's remarks and vehicle name into two text views, and
 * writes edits in the remarks field back to the view model. dirtyFlags holds one bit per source,
 * as listed in the flag mapping at the end. Setters and included-binding callbacks set bits and
 * request a rebind. executeBindings reads and clears the bits under the lock, updates the views
 * for the bits it tests, then runs the three included bindings. The lifecycle owner and
 * invalidation are forwarded to the included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

public class ReportIssueBinding extends ReportIssueActivityBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Included layouts are registered per parent slot. Slot 0, the root, holds the app bar and
        // loader layouts in slots 4 and 6, and slot 2 holds the phone number layout in slot 5. The
        // size 17 must match the count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0, new String[]{"partial_appbar_layout", "view_loader"},
            new int[]{4, 6},
            new int[]{R.layout.partial_appbar_layout, R.layout.view_loader});
        includes.setIncludes(2, new String[]{"widget_phone_number"},
            new int[]{5},
            new int[]{R.layout.widget_phone_number});
        // Plain views with ids take slots 7 to 16. Slots 1 and 3, the two views with bound
        // expressions, are not listed here; mapBindings finds them through their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_existing_issues, 7);
        viewsWithIds.put(R.id.rv_issues, 8);
        viewsWithIds.put(R.id.view, 9);
        viewsWithIds.put(R.id.tv_enter_details, 10);
        viewsWithIds.put(R.id.tv_phone_no, 11);
        viewsWithIds.put(R.id.tv_screenshot, 12);
        viewsWithIds.put(R.id.input_layout_remarks, 13);
        viewsWithIds.put(R.id.ib_edit, 14);
        viewsWithIds.put(R.id.tv_submit, 15);
        viewsWithIds.put(R.id.view_inactive, 16);
    }
    // pushes text typed into the remarks field back into the view model
    public InverseBindingListener remarksWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text. If no view model is set, the value is not stored
            // anywhere.
            String remarks = TextViewBindingAdapter.getTextString(ReportIssueBinding.this.etInput);
            ReportIssueActivityViewModel viewModel = ReportIssueBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setRemarks(remarks);
            }
        }
    };

    /**
     * Initialised to all ones so that every branch of the first executeBindings pass runs,
     * including the one that attaches remarksWatcher.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout formLayout;

    public ReportIssueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    public ReportIssueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives the three included bindings the ids 0 to 2 that
        // onFieldChange switches on. The casts take slots in the superclass's parameter order, so
        // slot 3 becomes etInput and slot 1 becomes tvSubmitIssueHint, the two views
        // executeBindings fills.
        super(bindingComponent, root, 3
            , (PhoneNumberBinding) bindings[5]
            , (LocoTextInputEditText) bindings[3]
            , (ImageButton) bindings[14]
            , (LocoTextInputLayout) bindings[13]
            , (ViewLoaderBinding) bindings[6]
            , (RecyclerView) bindings[8]
            , (PartialAppBarBinding) bindings[4]
            , (TextView) bindings[10]
            , (LocoBrandColorTextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LocoButton) bindings[15]
            , (TextView) bindings[1]
            , (View) bindings[9]
            , (View) bindings[16]
            );
        // Each included binding is registered as contained in this one. The tags on the expression
        // views and on the two layout slots are cleared before setRootTag attaches this binding to
        // the root.
        this.setContainedBinding(toolbar);
        this.etInput.setTag(null);
        this.setContainedBinding(loader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formLayout = (ConstraintLayout) bindings[2];
        this.formLayout.setTag(null);
        this.setContainedBinding(actionBarInclude);
        this.tvSubmitIssueHint.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // reports whether this binding or any included binding has pending changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An included binding with pending changes makes this method return true even when this
        // binding's own flags are clear.
        if (actionBarInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks everything dirty, including the included bindings, and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the initial-bind bit 0x10. executeBindings tests that bit both for the
            // text updates (mask 0x18) and for attaching the watcher, so a full invalidation
            // redoes both.
            dirtyFlags = 16;
        }
        actionBarInclude.invalidateAll();
        toolbar.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    // field change callback for the included bindings
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneNumber((PhoneNumberBinding) object, fieldId);
            case 1 :
                return onChangeAppbar((PartialAppBarBinding) object, fieldId);
            case 2 :
                return onChangeViewLoader((ViewLoaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets this binding's bit: 0x1 here, 0x2 in the app bar handler and 0x4 in the
     * loader handler. Returning true asks for a rebind. executeBindings does not test these three
     * bits; it runs the included bindings on every pass anyway.
     */
    public final boolean onChangePhoneNumber(PhoneNumberBinding PhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewLoader(ViewLoaderBinding ViewLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppbar(PartialAppBarBinding Appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // passes the lifecycle owner on to the included bindings
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBarInclude.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The view model is the layout's only variable, with the field id 4 setViewModel announces.
        if (variableId == 4) {
            setViewModel((ReportIssueActivityViewModel) variable);
            return true;
        }
        // Any other variable id returns false, so the caller learns the variable does not belong
        // to this layout.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReportIssueActivityViewModel viewModel) {
        // Bit 0x8 makes the next pass reload remarks and vehicle name without attaching the
        // watcher again. notifyPropertyChanged(4) informs listeners of this variable, and
        // requestRebind schedules the pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // applies the dirty values to the views
    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, but the views are updated outside it. A
        // change that arrives during this pass sets fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vehicleName = null;
        String remarks = null;
        ReportIssueActivityViewModel viewModel = this.mViewModel;

        // Mask 0x18 covers bit 3 (view model) and bit 4 (initial bind). Example: after
        // setViewModel alone the flags are 0x8, and 0x8 & 0x18 = 0x8, so both texts are set. If
        // the view model is null, remarks and vehicleName stay null and are passed to the views as
        // they are.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                remarks = viewModel.getRemarks();
                vehicleName = viewModel.getVehicleName();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                TextViewBindingAdapter.setText(this.etInput, remarks);
                TextViewBindingAdapter.setText(this.tvSubmitIssueHint, vehicleName);
        }
        // Only the initial bit attaches remarksWatcher: with flags 0x8, 0x8 & 0x10 = 0, so
        // swapping view models does not add the watcher a second time.
        if ((dirtyFlags & 0x10L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, remarksWatcher);
        }
        // Included bindings are executed on every pass, whatever bits were set above.
        executeBindingsOn(actionBarInclude);
        executeBindingsOn(toolbar);
        executeBindingsOn(loader);
    }
    /* flag mapping
        flag 0 (0x1L): phoneNumber
        flag 1 (0x2L): appbar
        flag 2 (0x4L): viewLoader
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial bind
    flag mapping end*/
}
