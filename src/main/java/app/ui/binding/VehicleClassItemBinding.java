/*
 * Builds a view holder for the item_taltazo_vehicle_class layout: a CardView root plus five
 * required children, namely a radio button, a price text, an icon, a title and an inner
 * ConstraintLayout. inflate inflates the layout detached, attaches it to the parent only on
 * request and delegates to bind. bind looks up the ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Unlike the marker holder, the inner
 * container here is a separate child found by id, not the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class VehicleClassItemBinding {
  public final ConstraintLayout itemContainer;

  public final AppCompatRadioButton radioButton;

  public final CardView root;

  public final TextView taltazoPrice;

  public final ImageView vehicleIcon;

  public final TextView vehicleTitle;

  public VehicleClassItemBinding(CardView root, AppCompatRadioButton radioButton,
      TextView taltazoPrice, ImageView vehicleIcon, TextView vehicleTitle,
      ConstraintLayout itemContainer) {
    this.root = root;
    this.radioButton = radioButton;
    this.taltazoPrice = taltazoPrice;
    this.vehicleIcon = vehicleIcon;
    this.vehicleTitle = vehicleTitle;
    this.itemContainer = itemContainer;
  }

  public CardView getRoot() {
    return root;
  }

  public static VehicleClassItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_taltazo_vehicle_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleClassItemBinding bind(View rootView) {
    int id;
    // Every break jumps to the throw after the block, with id still set to the lookup that failed.
    missingId: {
      id = R.id.radio_button;
      AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }
      id = R.id.vehicle_class_taltazo_price_tv;
      TextView taltazoPrice = (TextView) rootView.findViewById(id);
      if (taltazoPrice == null) {
        break missingId;
      }
      id = R.id.vehicle_class_iv;
      ImageView vehicleIcon = (ImageView) rootView.findViewById(id);
      if (vehicleIcon == null) {
        break missingId;
      }
      id = R.id.vehicle_class_title_tv;
      TextView vehicleTitle = (TextView) rootView.findViewById(id);
      if (vehicleTitle == null) {
        break missingId;
      }
      id = R.id.vehicle_item_cl;
      // The container is looked up like any other child, so a layout without vehicle_item_cl fails
      // even though the root card exists.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws a ClassCastException.
      return new VehicleClassItemBinding((CardView) rootView, radioButton, taltazoPrice, vehicleIcon, vehicleTitle, itemContainer);
    }
    // The message names the failing id; for example, if only vehicle_class_title_tv is absent, the
    // first three lookups pass and id holds that title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
