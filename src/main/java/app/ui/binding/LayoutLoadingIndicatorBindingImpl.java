/*
 * Concrete data binding for a loading-indicator layout, with a LinearLayout root in slot 0 and a
 * progress indicator in slot 1. It declares no variables and observes no fields. Its dirty flag
 * therefore only records that the views were invalidated, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.simplytracking1.R;

public class LayoutLoadingIndicatorBindingImpl
  extends ViewLoaderBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1 (all bits set) so the binding counts as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // The progress bar ID comes from the com.simplytracking1 R class and maps to slot 1.
    localSparseIntArray.put(R.id.progress_bar, 1);
  }
  
  public LayoutLoadingIndicatorBindingImpl(androidx.databinding.DataBindingComponent paramLayoutBindingComponent, View paramView)
  {
    // 2 is the slot count; sIncludes is null because the layout includes nothing.
    this(paramLayoutBindingComponent, paramView, ViewDataBinding.mapBindings(paramLayoutBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  public LayoutLoadingIndicatorBindingImpl(androidx.databinding.DataBindingComponent paramLayoutBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The root from slot 0 and the indicator from slot 1 go to the base binding, with 0 tracked
    // local fields.
    super(paramLayoutBindingComponent, paramView, 0, (LinearLayout)paramArrayOfObject[0], (LoadingIndicatorView)paramArrayOfObject[1]);
    // Clears the root's mapping tag before the binding is stored on the root.
    this.loaderLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observed fields exist, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }
}
