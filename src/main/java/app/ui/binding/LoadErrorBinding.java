package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

/**
 * Data binding for the load error layout; it binds no variables, it only exposes its views.
 */
public class LoadErrorBinding
    extends ContainerBinding {

  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  public long mDirtyFlags = -1L;

  public LoadErrorBinding(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: 0 is the root RelativeLayout and 1 to 4 the views listed in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  public LoadErrorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root at slot 0 becomes containerLayout in the base class, so it is tagged below through
    // that field.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (com.ixlevio.common.widget.LocoButton) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
    );
    this.containerLayout.setTag(null);
    // Set root for data binding
    setRootTag(root);
    // Invalidates all variables with default values
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the null flag exists here; setting it forces a single rebind with no values to apply.
      mDirtyFlags = 0x1L;
    }

    // Only an invalidate call is needed as this layout does not contain any view mapped to data binding.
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
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tv_failure_cause, 1);
    viewsWithIds.put(R.id.tv_oops, 2);
    viewsWithIds.put(R.id.tv_try_reload, 3);
    viewsWithIds.put(R.id.reload_button, 4);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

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
