package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

/**
 * Data binding for a vehicle class item showing an icon and a title; it has no variables.
 */
public class VehicleClassBinding
    extends IconCaptionBinding {

  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public VehicleClassBinding(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: 0 the root, 1 the icon image, 2 the title text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  public VehicleClassBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared so the data binding tag set on it by setRootTag is not taken for a
    // layout tag.
    this.rootLayout.setTag(null);
    // Set root for data binding
    setRootTag(root);
    // Invalidates all variables with default values
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single null flag makes the first rebind run even though nothing is bound.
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
    // Local field count is 0, so this is never called with a real field.
    return false;
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.vehicle_class_iv, 1);
    viewsWithIds.put(R.id.vehicle_class_title_tv, 2);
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
