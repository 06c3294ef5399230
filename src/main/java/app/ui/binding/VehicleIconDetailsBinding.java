/*
 * Abstract data-binding holder for a vehicle icon details screen. It stores a root
 * ConstraintLayout, a ScrollView and four nested binding holders, and leaves setting the view
 * model to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

public abstract class VehicleIconDetailsBinding extends ViewDataBinding {
  /**
   * Non-final and null until assigned; nothing in this class writes it.
   */
  public VehicleIconDetailsActivityViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  public final ViewLoaderBinding iconHeaderBinding;

  public final ScrollView scrollView;

  public final PartialAppBarBinding toolbarBinding;

  public final DetailsBinding detailsBinding;

  public final CarouselBaseBinding footerBinding;

  public VehicleIconDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      ViewLoaderBinding iconHeaderBinding, ScrollView scrollView,
      PartialAppBarBinding toolbarBinding, DetailsBinding detailsBinding,
      CarouselBaseBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconHeaderBinding = iconHeaderBinding;
    this.scrollView = scrollView;
    this.toolbarBinding = toolbarBinding;
    this.detailsBinding = detailsBinding;
    this.footerBinding = footerBinding;
  }

  /**
   * Implementations decide how the view model is stored and bound to the layout.
   */
  public abstract void setViewModel(VehicleIconDetailsActivityViewModel viewModel);
}
