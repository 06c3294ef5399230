/*
 * Typed references to the carousel views of vehicle_details_recyclerview_layout. The constructor
 * stores the four views it receives and copies the list and the dots row into a second pair of
 * fields, so both names point at the same objects and code using either sees the same state. Only
 * bind is offered; it asks data binding for the binding of an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

/**
 * Data-binding base for the vehicle icon carousel (vehicle_details_recyclerview_layout): a title,
 * the icon list and the row of position dots under it. CarouselBinding supplies the views.
 */
public abstract class CarouselBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout carouselLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout vehicleIconDotsContainer;

  @NonNull
  public final RecyclerView vehicleIconRv;

  /** The icon list and the dots row under the names the add-vehicle screen uses. */
  @NonNull
  public final RecyclerView iconRecyclerView;

  @NonNull
  public final LinearLayout dotsContainer;

  public CarouselBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout carouselLayout, TextView titleText, LinearLayout vehicleIconDotsContainer,
      RecyclerView vehicleIconRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselLayout = carouselLayout;
    this.titleText = titleText;
    this.vehicleIconDotsContainer = vehicleIconDotsContainer;
    this.vehicleIconRv = vehicleIconRv;
    // Aliases, not copies: an adapter set through iconRecyclerView is the one vehicleIconRv shows,
    // and dots added through dotsContainer appear in vehicleIconDotsContainer.
    this.iconRecyclerView = vehicleIconRv;
    this.dotsContainer = vehicleIconDotsContainer;
  }

  @NonNull
  public static CarouselBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument bind passes the default component here; the component is handed to
   * ViewDataBinding's bind unchanged.
   */
  @Deprecated
  public static CarouselBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarouselBaseBinding) bind(component, view, R.layout.vehicle_details_recyclerview_layout);
  }
}
