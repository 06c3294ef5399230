/*
 * Wraps a layout made of a RecyclerView and a TextView under a ConstraintLayout root. inflate
 * builds the layout detached and hands it to bind. bind finds the list first, then the text, and
 * throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simplytracking1.R;

public final class SelectVehicleTypeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vehicleTypeList;

  @NonNull
  public final TextView textView3;

  public SelectVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView vehicleTypeList, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.vehicleTypeList = vehicleTypeList;
    this.textView3 = textView3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_select_vehicle_type, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVehicleTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_vehicle_type;
      RecyclerView vehicleTypeList = rootView.findViewById(id);
      if (vehicleTypeList == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Field names differ from the ids: the view with id rv_vehicle_type becomes vehicleTypeList.
      // The root is cast only after both lookups pass.
      return new SelectVehicleTypeBinding((ConstraintLayout) rootView, vehicleTypeList, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
