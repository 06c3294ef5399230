/*
 * Gives the fleet-size screen typed access to its layout: inflate or bind returns an instance
 * whose four view fields are set once by the subclass constructor and never change after. The
 * fragment then passes itself to setViewModel, and getViewModel reads the same field back, so a
 * caller gets null until that has happened.
 */
package com.ixlevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.onboarding.fleet.FleetSizeFragment;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

/**
 * Data-binding class of fragment_select_fleet_size: the chosen vehicle type's image, a divider in
 * its colour, the list of fleet sizes and a loader. The fragment sets itself as viewModel.
 */
public abstract class FragmentSelectFleetSizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  /**
   * Written only by the subclass's setViewModel; stays null until the fragment sets it.
   */
  @Nullable
  protected FleetSizeFragment mViewModel;

  /**
   * The views arrive already found by the subclass; _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  protected FragmentSelectFleetSizeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView refreshImage, View divider, ConstraintLayout listLayout, LoadingIndicatorView progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshImage = refreshImage;
    this.divider = divider;
    this.listLayout = listLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable FleetSizeFragment viewModel);

  @Nullable
  public FleetSizeFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectFleetSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot false, root only supplies
    // layout parameters for the inflated view.
    return inflateInternal(inflater, R.layout.fragment_select_fleet_size, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectFleetSizeBinding bind(@NonNull View view) {
    return (FragmentSelectFleetSizeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_fleet_size);
  }
}
