/*
 * Concrete data binding for a shimmer placeholder with a ShimmerFrameLayout root, a vehicle-class
 * image and a title. A static ID table puts the image in slot 1 and the title in slot 2. The
 * constructor maps the tree into a three-slot array, passes the two child views to the base
 * binding, and invalidates itself so a first rebind is requested. With no variables,
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixlevio.R;

public class VehicleClassShimmerBindingImpl
  extends ShimmerTaltazoVehicleBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  /**
   * Holds -1 until construction; invalidateAll then sets it to 1 and executeBindings returns it to
   * 0.
   */
  public long mDirtyFlags = -1L;
  public final ShimmerFrameLayout mboundView0;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.vehicle_class_iv, 1);
    sViewsWithIds.put(R.id.vehicle_class_title_tv, 2);
  }
  
  public VehicleClassShimmerBindingImpl(androidx.databinding.DataBindingComponent paramLayoutBindingComponent, View paramView)
  {
    // 3 is the slot count: root, image and title; nothing is included, so sIncludes is null.
    this(paramLayoutBindingComponent, paramView, ViewDataBinding.mapBindings(paramLayoutBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  public VehicleClassShimmerBindingImpl(androidx.databinding.DataBindingComponent paramLayoutBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The image and title come from slots 1 and 2; the 0 means no local fields are tracked.
    super(paramLayoutBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    this.mboundView0 = ((ShimmerFrameLayout)paramArrayOfObject[0]);
    // Slot 0 is the root, kept only so its mapping tag can be cleared here.
    this.mboundView0.setTag(null);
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
    // The layout observes no fields, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }
}
