/*
 * Typed references for the delivery address section: a heading, a RecyclerView of saved addresses
 * and a bordered add button. The layout is created through inflateInternal with the default
 * component or attached to an existing view with bind. BookingBindingBase holds one of these as
 * deliveryAddressLayout, so the same views are reachable from that screen's binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextViewBorderButton;

/**
 * Data-binding base for delivery_address: the heading, the list of saved addresses and the button
 * that adds one.
 */
public abstract class DeliveryAddressBindingBase extends ViewDataBinding {
  @NonNull
  public final LocoTextViewBorderButton addDeliveryAddressButton;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final TextView deliveryAddressText;

  /**
   * Stores the three views as passed; the fields are final, so a binding always points at the
   * views of the one tree it was created for.
   */
  public DeliveryAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LocoTextViewBorderButton addDeliveryAddressButton,
      RecyclerView addressRecyclerView,
      TextView deliveryAddressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeliveryAddressButton = addDeliveryAddressButton;
    this.addressRecyclerView = addressRecyclerView;
    this.deliveryAddressText = deliveryAddressText;
  }

  @NonNull
  public static DeliveryAddressBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.delivery_address, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeliveryAddressBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.delivery_address, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on data binding returning the binding registered for delivery_address.
   */
  @NonNull
  public static DeliveryAddressBindingBase bind(@NonNull View view) {
    return (DeliveryAddressBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.delivery_address);
  }
}
