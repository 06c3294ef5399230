/*
 * Exposes the twenty-two views of vehicle_details_layout as final typed fields, filled once by the
 * constructor from views the implementing subclass has found. It carries no state or logic beyond
 * that. Instances come from inflate, which creates the tree through inflateInternal with the
 * default component, or from bind, which attaches to a view already inflated from
 * vehicle_details_layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

/**
 * Data-binding base for vehicle_details_layout: the vehicle's display name (editable), number,
 * odometer, device type and serial number, installation date and subscription dates.
 */
public abstract class DetailsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so just the generic View methods, such as visibility or background, are
   * available through it.
   */
  @NonNull
  public final View underline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView deviceDetailsText;

  @NonNull
  public final TextView deviceTypeText;

  @NonNull
  public final TextView documentReference;

  /**
   * The one editable input here; the other fields are TextViews apart from the layout, underline,
   * image and button.
   */
  @NonNull
  public final LocoTextInputEditText vehicleName;

  @NonNull
  public final TextView vehicleNumber;

  /**
   * An ImageView rather than a button, so a click handler on it is the only way it acts as a
   * control.
   */
  @NonNull
  public final ImageView editDisplayNumberIv;

  @NonNull
  public final TextView installationDateText;

  @NonNull
  public final TextView installedDate;

  @NonNull
  public final TextView odometerReadingText;

  @NonNull
  public final TextView vehicleOdometer;

  @NonNull
  public final TextView registrationNumberText;

  @NonNull
  public final TextView registrationNumberTv;

  @NonNull
  public final LocoButton saveButton;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final TextView documentNumber;

  @NonNull
  public final TextView subscriptionDetailsText;

  @NonNull
  public final TextView subscriptionExpiryText;

  @NonNull
  public final TextView subscriptionExpiryDate;

  @NonNull
  public final TextView subscriptionStartDateText;

  @NonNull
  public final TextView subscriptionStartDate;

  /**
   * Seventeen parameters share the type TextView, so swapping two of them still compiles but shows
   * a value in the wrong place; the subclass must pass them in exactly this order.
   */
  public DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View underline,
      ConstraintLayout rootLayout,
      TextView deviceDetailsText,
      TextView deviceTypeText,
      TextView documentReference,
      LocoTextInputEditText vehicleName,
      TextView vehicleNumber,
      ImageView editDisplayNumberIv,
      TextView installationDateText,
      TextView installedDate,
      TextView odometerReadingText,
      TextView vehicleOdometer,
      TextView registrationNumberText,
      TextView registrationNumberTv,
      LocoButton saveButton,
      TextView serialNumberText,
      TextView documentNumber,
      TextView subscriptionDetailsText,
      TextView subscriptionExpiryText,
      TextView subscriptionExpiryDate,
      TextView subscriptionStartDateText,
      TextView subscriptionStartDate) {
    // Only the first three arguments reach ViewDataBinding; the views are kept solely in the
    // fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.underline = underline;
    this.rootLayout = rootLayout;
    this.deviceDetailsText = deviceDetailsText;
    this.deviceTypeText = deviceTypeText;
    this.documentReference = documentReference;
    this.vehicleName = vehicleName;
    this.vehicleNumber = vehicleNumber;
    this.editDisplayNumberIv = editDisplayNumberIv;
    this.installationDateText = installationDateText;
    this.installedDate = installedDate;
    this.odometerReadingText = odometerReadingText;
    this.vehicleOdometer = vehicleOdometer;
    this.registrationNumberText = registrationNumberText;
    this.registrationNumberTv = registrationNumberTv;
    this.saveButton = saveButton;
    this.serialNumberText = serialNumberText;
    this.documentNumber = documentNumber;
    this.subscriptionDetailsText = subscriptionDetailsText;
    this.subscriptionExpiryText = subscriptionExpiryText;
    this.subscriptionExpiryDate = subscriptionExpiryDate;
    this.subscriptionStartDateText = subscriptionStartDateText;
    this.subscriptionStartDate = subscriptionStartDate;
  }

  /**
   * Inflates the layout using root for layout parameters and adds the tree to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.vehicle_details_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching: the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.vehicle_details_layout, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated vehicle_details_layout; the cast relies on data
   * binding returning the matching binding.
   */
  @NonNull
  public static DetailsBinding bind(@NonNull View view) {
    return (DetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vehicle_details_layout);
  }
}
