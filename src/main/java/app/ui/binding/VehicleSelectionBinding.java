/*
 * Builds a view holder for the activity_vehicle_selection layout: a ConstraintLayout root with a
 * continue button, a loader layout, a RecyclerView and a nested app bar binding. bind checks the
 * ids in order and throws a NullPointerException naming the first one that is absent. The app bar
 * is built by passing the view found under the tool id to PartialAppBarBinding.bind, so its own
 * lookups happen in the middle of this sequence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class VehicleSelectionBinding {
  public final LocoButton continueButton;

  public final LinearLayout loaderLayout;

  public final ConstraintLayout root;

  public final PartialAppBarBinding toolbar;

  public final RecyclerView vehicleList;

  public VehicleSelectionBinding(ConstraintLayout root, LocoButton continueButton,
      PartialAppBarBinding toolbar, LinearLayout loaderLayout, RecyclerView vehicleList) {
    this.root = root;
    this.continueButton = continueButton;
    this.toolbar = toolbar;
    this.loaderLayout = loaderLayout;
    this.vehicleList = vehicleList;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static VehicleSelectionBinding inflate(LayoutInflater inflater) {
    // A null parent with false means the view gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static VehicleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.continue_button;
      LocoButton continueButton = (LocoButton) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.tool;
      // Kept as a plain View, since it is only handed to PartialAppBarBinding.bind, which does its
      // own lookups inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from that call, not from this block's handler; if
      // a later lookup here fails, the nested binding just built is discarded.
      PartialAppBarBinding binding_toolbar = PartialAppBarBinding.bind(toolbar);

      id = R.id.vehicle_selection_loader_ll;
      LinearLayout loaderLayout = (LinearLayout) rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }
      id = R.id.vehicle_seletion_rec_view;
      RecyclerView vehicleList = (RecyclerView) rootView.findViewById(id);
      if (vehicleList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws; the arguments follow the
      // constructor's parameter order.
      return new VehicleSelectionBinding((ConstraintLayout) rootView, continueButton,
          binding_toolbar, loaderLayout, vehicleList);
    }
    // For example, if the loader layout is absent, id holds vehicle_selection_loader_ll and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
