/*
 * Declares the views of an address row (a TextView, a LocoCustomCheckBox, an ImageView, a plain
 * View and the root ConstraintLayout) as final fields shared by subclasses. The static inflate
 * methods ask the data-binding runtime to inflate the row layout, then return the binding it
 * creates, cast to this type. A subclass passes the views in through the constructor, which first
 * forwards the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoCustomCheckBox;
import androidx.databinding.DataBindingUtil;

public abstract class DeliveryAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LocoCustomCheckBox checkBox;

  @NonNull
  public final ImageView editAddressIv;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View separator;

  public DeliveryAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView addressTv, ImageView editAddressIv,
      LocoCustomCheckBox checkBox, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.addressTv = addressTv;
    this.editAddressIv = editAddressIv;
    this.checkBox = checkBox;
    this.separator = separator;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated row
   * is added to root.
   */
  @NonNull
  public static DeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the runtime maps this layout to a subclass of this type.
    return (DeliveryAddressItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_delivery_address, root, attachToRoot, component);
  }
}
