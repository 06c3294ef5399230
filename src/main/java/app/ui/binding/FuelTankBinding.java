/*
 * Wraps one item_fuel_tank_capacity row. inflate builds the row, and bind looks up its title and
 * capacity field by id, failing at once if either is absent. Unlike the view bindings it
 * implements no interface and its constructor is public, so a row can also be assembled from views
 * created elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixlevio.R;

/**
 * Holds the views of one fuel tank's capacity row in the add-fuel-capacity dialog.
 */
public final class FuelTankBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatEditText etCapacity;

  public FuelTankBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull AppCompatEditText etCapacity) {
    this.root = root;
    this.titleText = titleText;
    this.etCapacity = etCapacity;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FuelTankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only on request, so the parent still supplies
    // layout params and bind receives the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_fuel_tank_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelTankBinding bind(@NonNull View rootView) {
    TextView titleText = rootView.findViewById(R.id.tv_title);
    AppCompatEditText etCapacity = rootView.findViewById(R.id.et_capacity);
    // Both lookups are checked together, so the message does not say which of the two views was
    // missing.
    if (titleText == null || etCapacity == null) {
      throw new NullPointerException("Missing required view in item_fuel_tank_capacity");
    }
    return new FuelTankBinding((LinearLayout) rootView, titleText, etCapacity);
  }
}
