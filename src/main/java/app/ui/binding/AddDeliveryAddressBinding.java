/*
 * Holds direct references to the add-address form's views, including the nested loader binding,
 * and offers static inflate helpers for the add_delivery_address layout. Subclasses supply every
 * view through the constructor, which stores each one in a final field after the base class
 * records the component, root and observed-field count. The one-argument inflate fills in the
 * default component and delegates to the two-argument form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoSpinner;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

import binding.support.DefaultComponentProvider;

public abstract class AddDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final LocoButton addAddressButton;

  @NonNull
  public final LocoTextInputEditText areaEt;

  @NonNull
  public final LocoTextInputEditText cityEt;

  @NonNull
  public final LocoTextInputEditText houseNoEt;

  @NonNull
  public final LocoTextInputEditText pincodeEt;

  @NonNull
  public final LocoTextInputLayout areaLayout;

  @NonNull
  public final LocoTextInputLayout cityLayout;

  @NonNull
  public final LocoTextInputLayout houseNoLayout;

  @NonNull
  public final LocoTextInputLayout pincodeLayout;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * A nested binding for the included loader layout rather than a plain view.
   */
  @NonNull
  public final ViewLoaderBinding viewLoader;

  @NonNull
  public final View separator;

  @NonNull
  public final LocoSpinner statesSpinner;

  @NonNull
  public final CardView stateCard;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  public AddDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoButton addAddressButton, LocoTextInputEditText areaEt, LocoTextInputEditText cityEt,
      LocoTextInputEditText houseNoEt, LocoTextInputEditText pincodeEt,
      LocoTextInputLayout areaLayout, LocoTextInputLayout cityLayout,
      LocoTextInputLayout houseNoLayout, LocoTextInputLayout pincodeLayout,
      AppCompatImageView closeIv, ViewLoaderBinding viewLoader, View separator,
      LocoSpinner statesSpinner, CardView stateCard, TextView stateTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressButton = addAddressButton;
    this.areaEt = areaEt;
    this.cityEt = cityEt;
    this.houseNoEt = houseNoEt;
    this.pincodeEt = pincodeEt;
    this.areaLayout = areaLayout;
    this.cityLayout = cityLayout;
    this.houseNoLayout = houseNoLayout;
    this.pincodeLayout = pincodeLayout;
    this.closeIv = closeIv;
    this.viewLoader = viewLoader;
    this.separator = separator;
    this.statesSpinner = statesSpinner;
    this.stateCard = stateCard;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static AddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component returned by DefaultComponentProvider, so callers that need no custom
    // component can avoid the deprecated overload.
    return inflate(inflater, DefaultComponentProvider.getComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy; the cast throws ClassCastException if the layout's binding is not of this type.
    return (AddDeliveryAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_delivery_address, null, false, component);
  }
}
