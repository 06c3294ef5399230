/*
 * Binds a small row layout with two text views, name and obd_interval_name, under a
 * ConstraintLayout root. Only the three-argument inflate exists, so callers always state a parent
 * and whether to attach. bind then checks both ids and throws a NullPointerException naming
 * whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ObdSpinnerItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView obdIntervalName;

  public ObdSpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView obdIntervalName) {
    this.rootView = rootView;
    this.name = name;
    this.obdIntervalName = obdIntervalName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null. With true it must not be, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.item_obd_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.obd_interval_name;
      TextView obdIntervalName = rootView.findViewById(id);
      if (obdIntervalName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both text views are found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new ObdSpinnerItemBinding((ConstraintLayout) rootView, name, obdIntervalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
