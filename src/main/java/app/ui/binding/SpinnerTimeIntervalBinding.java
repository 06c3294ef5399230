/*
 * Data-binding class for a layout with a CardView root and one spinner. The layout declares no
 * variables, so executeBindings only clears the dirty flags. invalidateAll marks the binding dirty
 * and requests a rebind, which in turn runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

import androidx.databinding.DataBindingComponent;

public class SpinnerTimeIntervalBinding extends TimeIntervalSpinnerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final CardView mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the spinner's ID to slot 1 of the array filled by mapBindings. The root takes slot
        // 0.
        sparseIntArray.put(R.id.spinner_time_interval, 1);
    }

    public SpinnerTimeIntervalBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots, one for the root and one for the spinner. The second constructor reads them
        // back as bindings[0] and bindings[1].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return
        false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public SpinnerTimeIntervalBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatSpinner) bindings[1]);
        // All bits are set until invalidateAll replaces the value with 1 a few lines below.
        this.mDirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        // Clears the root CardView's tag before setRootTag stores this binding on the root view.
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
