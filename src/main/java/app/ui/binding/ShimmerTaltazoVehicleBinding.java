/*
 * Gives the taltazo vehicle-class shimmer placeholder its view fields and its static inflate and
 * bind entry points. Each entry point names the item_shimmer_taltazo_vehicle_class layout and
 * hands it to ViewDataBinding, whose mapper builds the concrete subclass and fills both fields
 * through the constructor. The forms without a component use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

/**
 * Data-binding base for one shimmer placeholder of the taltazo vehicle-class list: an image and a
 * title.
 */
public abstract class ShimmerTaltazoVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vehicleClassIv;

  @NonNull
  public final TextView vehicleClassTitleTv;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks.
   */
  public ShimmerTaltazoVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vehicleClassIv, TextView vehicleClassTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleClassIv = vehicleClassIv;
    this.vehicleClassTitleTv = vehicleClassTitleTv;
  }

  @NonNull
  public static ShimmerTaltazoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShimmerTaltazoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and passes the view to the mapper, which picks the
    // binding class by layout id.
    return ViewDataBinding.<ShimmerTaltazoVehicleBinding>inflateInternal(inflater,
        R.layout.item_shimmer_taltazo_vehicle_class, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmerTaltazoVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerTaltazoVehicleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while the mapper maps this layout to a subclass of this type.
    return (ShimmerTaltazoVehicleBinding) bind(component, view,
        R.layout.item_shimmer_taltazo_vehicle_class);
  }
}
