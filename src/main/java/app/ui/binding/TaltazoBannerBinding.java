package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

/**
 * Data binding for the taltazo banner card; it has no variables, only the image view mapped at slot
 * 1.
 */
public class TaltazoBannerBinding
    extends BaseImageBinding {

  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  public final CardView rootCard;

  public long mDirtyFlags = -1L;

  public TaltazoBannerBinding(DataBindingComponent bindingComponent,
      View root) {
    // Two slots: 0 is the root card and 1 the banner image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }

  public TaltazoBannerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0, so onFieldChange is never given a field and always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
    );
    this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
    this.rootCard.setTag(null);
    // Set root for data binding
    setRootTag(root);
    // Invalidates all variables with default values
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1L is the only flag, the null flag, set so one rebind still happens after construction.
      mDirtyFlags = 0x1L;
    }

    // Only an invalidate call is needed as this layout does not contain any view mapped to data binding.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True only until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.taltazo_banner_new_iv, 1);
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
