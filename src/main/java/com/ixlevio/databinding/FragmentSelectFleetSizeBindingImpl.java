/*
 * Concrete binding for the fleet-size layout: the constructor maps the inflated tree into a
 * five-slot array through sViewsWithIds, hands slots 1 to 4 to the base class and schedules a
 * first binding pass. Dirty state lives in one flag word guarded by this object's lock;
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, as nothing in
 * the layout depends on a variable.
 */
package com.ixlevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.onboarding.fleet.FleetSizeFragment;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

/**
 * Binds fragment_select_fleet_size.xml to FragmentSelectFleetSizeBinding: slot 0 is the root, the others are found by id. The viewModel
 * variable is held for the screen; no view reads it through an expression.
 */
public class FragmentSelectFleetSizeBindingImpl extends FragmentSelectFleetSizeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must match the bindings indices cast in the private constructor, or a view
    // lands in the wrong field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_image, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.list_layout, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentSelectFleetSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSelectFleetSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (View) bindings[2],
        (ConstraintLayout) bindings[3],
        (LoadingIndicatorView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable FleetSizeFragment viewModel) {
    // No dirty flag is set and no rebind is requested, since no expression reads the variable.
    this.mViewModel = viewModel;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There is no BR class; setViewModel is the way to set the variable.
    return false;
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
}
