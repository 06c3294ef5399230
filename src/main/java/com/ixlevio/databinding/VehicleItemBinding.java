/*
 * Wraps an inflated vehicle card: inflate always inflates detached and attaches by hand when
 * asked, then bind looks up the image and name views under the root and builds the holder. A
 * lookup that finds nothing ends in an exception naming the missing id, so a layout without those
 * ids fails at bind time rather than later when a field is used.
 */
package com.ixlevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds one vehicle-type card; cvVehicle is the root under a second name.
 */
public final class VehicleItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvVehicle;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView tvVehicleName;

  public VehicleItemBinding(@NonNull CardView rootView, @NonNull CardView cvVehicle,
      @NonNull ImageView ivVehicle, @NonNull TextView tvVehicleName) {
    this.rootView = rootView;
    this.cvVehicle = cvVehicle;
    this.ivVehicle = ivVehicle;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the parent supply the root's layout parameters.
    View root = inflater.inflate(R.layout.vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root itself must be a CardView; any other root view fails this cast before any lookup
      // runs.
      CardView cvVehicle = (CardView) rootView;

      id = R.id.iv_vehicle;
      ImageView ivVehicle = rootView.findViewById(id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      TextView tvVehicleName = rootView.findViewById(id);
      if (tvVehicleName == null) {
        break missingId;
      }
      return new VehicleItemBinding((CardView) rootView, cvVehicle, ivVehicle, tvVehicleName);
    }
    // Turns the numeric id left in id into its resource name for the message, e.g. the image
    // view's name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
