/*
 * Data-binding class for a layout whose root is itself the TextView held by the parent binding.
 * Like the spinner binding, it has no variables or observed fields. Its only state is mDirtyFlags,
 * which invalidateAll sets to 1 and executeBindings resets to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class TextOnlyBinding extends TextViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextOnlyBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, holding the root. Both static tables are null because no other views carry IDs
        // that need binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    public TextOnlyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[0] is the root view, passed to the parent as its textView.
        super(bindingComponent, view, 0, (TextView) bindings[0]);
        this.mDirtyFlags = -1;
        // Clears the TextView's tag before setRootTag marks the root with this binding. Here the
        // root is that same TextView.
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
