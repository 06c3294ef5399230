/*
 * Wraps a fuel tank spinner item layout whose root must be a ConstraintLayout holding a single
 * TextView found by the name id. inflate creates the view and passes it to bind. bind returns the
 * holder, or throws a NullPointerException naming the id when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class FuelTankSpinnerBinding {
  public final ConstraintLayout root;

  public final TextView nameText;

  public FuelTankSpinnerBinding(ConstraintLayout root, TextView nameText) {
    this.root = root;
    this.nameText = nameText;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static FuelTankSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fuel_tank_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuelTankSpinnerBinding bind(View rootView) {
    // Breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new FuelTankSpinnerBinding((ConstraintLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
