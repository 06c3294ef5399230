/*
 * Holds typed references to the views of the add-vehicle fragment layout and builds them in one
 * pass. Either inflate overload inflates the layout and hands its root to bind. bind looks up each
 * required child by id, wraps two of the children in their own binding classes and passes
 * everything to the constructor. The object keeps no state beyond these final fields, so every new
 * inflation of the tree needs a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class AddVehicleBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addVehicleButton;

  /**
   * A nested binding built by CarouselBaseBinding.bind from the icon_layout view, so that
   * sub-layout's children are reached through this field rather than through this class.
   */
  @NonNull
  public final CarouselBaseBinding iconLayout;

  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final LocoTextInputEditText vehicleDisplayNameEt;

  @NonNull
  public final LocoTextInputLayout vehicleDisplayNameTil;

  @NonNull
  public final LocoTextInputEditText vehicleNumberEt;

  @NonNull
  public final LocoTextInputLayout vehicleNumberTil;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that ensures each one
   * was actually found in the tree.
   */
  public AddVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addVehicleButton, @NonNull CarouselBaseBinding iconLayout,
      @NonNull ViewLoaderBinding progressView, @NonNull LocoTextInputEditText vehicleDisplayNameEt,
      @NonNull LocoTextInputLayout vehicleDisplayNameTil,
      @NonNull LocoTextInputEditText vehicleNumberEt,
      @NonNull LocoTextInputLayout vehicleNumberTil) {
    this.rootView = rootView;
    this.addVehicleButton = addVehicleButton;
    this.iconLayout = iconLayout;
    this.progressView = progressView;
    this.vehicleDisplayNameEt = vehicleDisplayNameEt;
    this.vehicleDisplayNameTil = vehicleDisplayNameTil;
    this.vehicleNumberEt = vehicleNumberEt;
    this.vehicleNumberTil = vehicleNumberTil;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards makes inflate return the layout's own root
    // rather than the parent, which is the view bind expects; a given parent still supplies layout
    // params. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first null, leaving id holding that
   * view's id. Example: if add_vehicle_button is found but icon_layout is not, the exception names
   * icon_layout and no later lookup runs.
   */
  @NonNull
  public static AddVehicleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_vehicle_button;
      LocoButton addVehicleButton = rootView.findViewById(id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      View iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }
      // Reached only with a non-null view, because the null check above breaks out first.
      CarouselBaseBinding iconLayoutBinding = CarouselBaseBinding.bind(iconLayout);

      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding progressViewBinding = ViewLoaderBinding.bind(progressView);

      id = R.id.vehicle_display_name_et;
      LocoTextInputEditText vehicleDisplayNameEt = rootView.findViewById(id);
      if (vehicleDisplayNameEt == null) {
        break missingId;
      }

      id = R.id.vehicle_display_name_til;
      LocoTextInputLayout vehicleDisplayNameTil = rootView.findViewById(id);
      if (vehicleDisplayNameTil == null) {
        break missingId;
      }

      id = R.id.vehicle_number_et;
      LocoTextInputEditText vehicleNumberEt = rootView.findViewById(id);
      if (vehicleNumberEt == null) {
        break missingId;
      }

      id = R.id.vehicle_number_til;
      LocoTextInputLayout vehicleNumberTil = rootView.findViewById(id);
      if (vehicleNumberTil == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here, and only after every lookup has succeeded.
      return new AddVehicleBinding((ConstraintLayout) rootView, addVehicleButton, iconLayoutBinding,
          progressViewBinding, vehicleDisplayNameEt, vehicleDisplayNameTil, vehicleNumberEt,
          vehicleNumberTil);
    }
    // Reached only through a break, so id always holds the failing id; getResourceName turns that
    // int into its package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
