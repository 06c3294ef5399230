/*
 * Data binding for the vehicle-details screen, which nests four included layouts inside a root
 * ConstraintLayout and a LinearLayout: an app bar, a loader, a recycler-view layout and a details
 * layout. Static tables tell mapBindings where each view and child binding goes in a seven-slot
 * array, and the constructor casts those slots up to the parent class. A long of dirty flags
 * records pending work: invalidateAll sets 0x20, a change from each child sets its own bit from
 * 0x1 to 0x8, and executeBindings clears the flags and runs all four children. Invalidation and
 * the lifecycle owner are passed on to every child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.R;
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

public class VehicleDetailsBinding
    extends VehicleIconDetailsBinding {

  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  public final LinearLayout contentLayout;

  public long mDirtyFlags = -1L;

  static {
    // Seven slots: 0 is the root, 1 the content LinearLayout, 2 the app bar include, 3 the
    // recycler-view include, 4 the details include, 5 the loader include and 6 the ScrollView.
    includedLayouts = new IncludedLayouts(7);
    // Each include is tied to the slot of its parent view: the app bar (2) and loader (5) sit
    // under slot 0, and the recycler-view layout (3) and details layout (4) sit under slot 1.
    includedLayouts.setIncludes(0, new String[] {"partial_appbar_layout", "view_loader"}, new int[] {2, 5},
        new int[] {R.layout.partial_appbar_layout, R.layout.view_loader});
    includedLayouts.setIncludes(1, new String[] {"vehicle_details_recyclerview_layout", "vehicle_details_layout"},
        new int[] {3, 4},
        new int[] {R.layout.vehicle_details_recyclerview_layout, R.layout.vehicle_details_layout});
    viewsWithIds = new SparseIntArray();
    // The scroll view is the only view here matched by its ID.
    viewsWithIds.put(R.id.scrollView, 6);
  }

  public VehicleDetailsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  public VehicleDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 4 gives one observed field per included binding, matching the four
    // cases in onFieldChange.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ViewLoaderBinding) bindings[5]
        , (android.widget.ScrollView) bindings[6]
        , (PartialAppBarBinding) bindings[2]
        , (DetailsBinding) bindings[4]
        , (CarouselBaseBinding) bindings[3]
    );
    // rootLayout is set by the parent class. Its tag, and then the content layout's, is cleared
    // once its slot has been filled.
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Each child binding is registered with this one; this must follow super(), which sets these
    // fields.
    this.setContainedBinding(this.iconHeaderBinding);
    this.setContainedBinding(this.toolbarBinding);
    this.setContainedBinding(this.detailsBinding);
    this.setContainedBinding(this.footerBinding);
    this.setRootTag(root);
    // This runs last because invalidateAll calls into all four child bindings, which must already
    // be assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is bit 5, which no child owns, so it marks a full rebind. Each child is invalidated
      // as well.
      mDirtyFlags = 0x20L;
    }
    toolbarBinding.invalidateAll();
    footerBinding.invalidateAll();
    detailsBinding.invalidateAll();
    iconHeaderBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The child checks run after the lock is released and stop at the first child with pending
    // work.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    if (detailsBinding.hasPendingBindings()) {
      return true;
    }
    if (iconHeaderBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(VehicleIconDetailsActivityViewModel ViewModel) {
    // This stores the model in the inherited field without setting a dirty bit.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Each child gets the same owner, so the included layouts follow this screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    detailsBinding.setLifecycleOwner(lifecycleOwner);
    iconHeaderBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 map by type to the recycler-view, details, app bar and loader
    // bindings, with bits 0x1, 0x2, 0x4 and 0x8 in that order. For example, field id 0 reported on
    // local field 2 sets 0x4 and returns true.
    switch (localFieldId) {
      case 0 :
        return onChangeVehicleDetailsRecyclerview((CarouselBaseBinding) object, fieldId);
      case 1 :
        return onChangeVehicleDetailsLayout((DetailsBinding) object, fieldId);
      case 2 :
        return onChangePartialAppbarLayout((PartialAppBarBinding) object, fieldId);
      case 3 :
        return onChangeViewLoader((ViewLoaderBinding) object, fieldId);
    }
    return false;
  }
  /**
   * In each of these handlers only field id 0 sets the bit and returns true; any other id returns
   * false and leaves the flags untouched.
   */
  public final boolean onChangeVehicleDetailsRecyclerview(CarouselBaseBinding VehicleDetailsRecyclerview, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeVehicleDetailsLayout(DetailsBinding VehicleDetailsLayout, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangePartialAppbarLayout(PartialAppBarBinding PartialAppbarLayout, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeViewLoader(ViewLoaderBinding ViewLoader, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Flags are cleared under the lock before the children run, so a change that lands meanwhile
      // sets a new bit for the next pass.
      mDirtyFlags = 0;
    }
    // All four children are executed on every pass, whichever bits were set.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(footerBinding);
    executeBindingsOn(detailsBinding);
    executeBindingsOn(iconHeaderBinding);
  }
  /* flag mapping
      flag 0 (0x1L): footerBinding
      flag 1 (0x2L): detailsBinding
      flag 2 (0x4L): toolbarBinding
      flag 3 (0x8L): iconHeaderBinding
      flag 5 (0x20L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The view model is set through its typed setter; no variable id is known here.
    return false;
  }
}
