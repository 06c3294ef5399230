/*
 * Concrete binding for the address row. The constructor gets the mapped views, passes them to
 * DeliveryAddressItemBinding, tags the root and calls invalidateAll. mDirtyFlags is read and
 * written only under the instance lock and is nonzero while a rebind is pending. invalidateAll
 * sets it to 1 and asks for a rebind, and executeBindings sets it back to 0. With no variables or
 * observed fields, executeBindings writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoCustomCheckBox;
import androidx.databinding.DataBindingComponent;

public class DeliveryAddressItemBindingImpl extends DeliveryAddressItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to the separator, the check box, the address text and the edit icon.
        // Slot 0 stays for the root, which is why mapBindings is asked for 5.
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(com.simplytracking1.R.id.iv_checkbox, 2);
        sViewsWithIds.put(R.id.address_tv, 3);
        sViewsWithIds.put(com.simplytracking1.R.id.edit_address_iv, 4);
    }

    public DeliveryAddressItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeliveryAddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id got above, so bindings[3] becomes addressTv and
        // bindings[2] becomes checkBox.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (LocoCustomCheckBox) bindings[2]
                , (View) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // this.root is the inherited ConstraintLayout field from slot 0. In the next call, root
        // means the constructor parameter, which shadows the field, so setRootTag ties this
        // binding to the view that was passed in.
        this.root.setTag(null);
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
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }
}
