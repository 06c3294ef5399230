/*
 * Holds typed references to the views of the vehicle-details booking screen, so a fragment reaches
 * them without lookups by id. Instances come only from the static factories: both inflate
 * overloads go through inflateInternal with fragment_taltazo_vehicle_details and the default
 * binding component, and bind wraps a view already inflated from that layout. Every field is final
 * and set once in the constructor. Four fields are nested bindings for included layouts rather
 * than plain views, so their own views are reached one level down, for example
 * deliveryAddressLayout.addressRecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * Data-binding base for fragment_taltazo_vehicle_details: the vehicle class, the vehicle number
 * form, the delivery address, the price breakup and the total, and the continue button.
 */
public abstract class BookingBindingBase extends ViewDataBinding {
  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final DeliveryAddressBindingBase deliveryAddressLayout;

  @NonNull
  public final FormFieldBinding enterVehicleNumberLayout;

  @NonNull
  public final ContentBinding layoutPriceBreakupView;

  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final NestedScrollView scrollableLayout;

  @NonNull
  public final TextView priceBreakupToggle;

  @NonNull
  public final ConstraintLayout vehicleDetailsCl;

  @NonNull
  public final TextView totalPayableText;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final ConstraintLayout uploadPhotoFragCl;

  @NonNull
  public final TextView uploadPhotoTv;

  @NonNull
  public final IconCaptionBinding vehicleItemCl;

  /**
   * Called by the implementing subclass with views it has already found; the first three arguments
   * go unchanged to ViewDataBinding, and each view argument is stored in the field of the same
   * name.
   */
  public BookingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LocoButton continueButton,
      DeliveryAddressBindingBase deliveryAddressLayout,
      FormFieldBinding enterVehicleNumberLayout,
      ContentBinding layoutPriceBreakupView,
      ViewLoaderBinding progressView,
      NestedScrollView scrollableLayout,
      TextView priceBreakupToggle,
      ConstraintLayout vehicleDetailsCl,
      TextView totalPayableText,
      TextView totalPriceTv,
      ConstraintLayout uploadPhotoFragCl,
      TextView uploadPhotoTv,
      IconCaptionBinding vehicleItemCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.enterVehicleNumberLayout = enterVehicleNumberLayout;
    this.layoutPriceBreakupView = layoutPriceBreakupView;
    this.progressView = progressView;
    this.scrollableLayout = scrollableLayout;
    this.priceBreakupToggle = priceBreakupToggle;
    this.vehicleDetailsCl = vehicleDetailsCl;
    this.totalPayableText = totalPayableText;
    this.totalPriceTv = totalPriceTv;
    this.uploadPhotoFragCl = uploadPhotoFragCl;
    this.uploadPhotoTv = uploadPhotoTv;
    this.vehicleItemCl = vehicleItemCl;
  }

  /**
   * Inflates the layout using root for layout parameters; only when attachToRoot is true is the
   * new tree also added to root.
   */
  @NonNull
  public static BookingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_taltazo_vehicle_details, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must place
   * getRoot() in a view tree itself.
   */
  @NonNull
  public static BookingBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.fragment_taltazo_vehicle_details, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on data binding returning the binding registered for this layout, so view
   * should be the root of an inflated fragment_taltazo_vehicle_details.
   */
  @NonNull
  public static BookingBindingBase bind(@NonNull View view) {
    return (BookingBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_taltazo_vehicle_details);
  }
}
