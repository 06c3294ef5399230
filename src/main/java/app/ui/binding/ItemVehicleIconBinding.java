/*
 * Gives typed access to one item_vehicle_icon card: its icon, radio button and inner
 * ConstraintLayout. inflate builds the card and passes it to bind, which resolves three ids in
 * order and throws on the first one it cannot find. The R class imported at the top is not the
 * app's, so the layout and two of the ids are written fully qualified and only the icon id comes
 * through the import.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.R;

/**
 * This class holds a convenient reference to each of the given views, making it easy to collect
 * references to them.
 */
public final class ItemVehicleIconBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final ConstraintLayout vehicleLayout;

  public ItemVehicleIconBinding(@NonNull CardView root, @NonNull ImageView icon,
      @NonNull AppCompatRadioButton radioButton, @NonNull ConstraintLayout vehicleLayout) {
    this.root = root;
    this.icon = icon;
    this.radioButton = radioButton;
    this.vehicleLayout = vehicleLayout;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemVehicleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the unqualified R in this file refers to the
    // imported class, not the app's.
    View root = inflater.inflate(com.ixlevio.R.layout.item_vehicle_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon id is taken from the butterknife resources, the rest from the app's own.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The radio button and vehicle_cl ids are fully qualified for the same reason. Only the icon
      // id goes through the imported R.
      id = com.ixlevio.R.id.radio_button;
      AppCompatRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.vehicle_cl;
      ConstraintLayout vehicleLayout = rootView.findViewById(id);
      if (vehicleLayout == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws ClassCastException.
      return new ItemVehicleIconBinding((CardView) rootView, icon, radioButton, vehicleLayout);
    }
    // getResourceName looks up the failing id through the root's Resources, whichever R class the
    // id came from, so the message shows that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
