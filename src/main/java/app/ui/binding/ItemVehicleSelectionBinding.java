/*
 * Holds a vehicle selection row: a LocoCustomCheckBox, a reset TextView and a title TextView under
 * a LinearLayout root. bind resolves them by id in checkbox, reset, title order and builds the
 * holder only when all three are present. Otherwise it throws a NullPointerException with the
 * missing id's resource name. inflate creates the row and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoCustomCheckBox;

/**
 * View binding for item_vehicle_selection.xml
 */
public final class ItemVehicleSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LocoCustomCheckBox checkBox;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ItemVehicleSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LocoCustomCheckBox checkBox,
      @NonNull TextView tvReset, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvReset = tvReset;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, because with attach true it returns the parent and bind
    // would search the wrong root.
    View root = inflater.inflate(R.layout.item_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleSelectionBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.check_box;
      // The id must resolve to a LocoCustomCheckBox; any other view type fails with
      // ClassCastException, not with the missing-view exception.
      LocoCustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemVehicleSelectionBinding((LinearLayout) rootView,
          checkBox,
          tvReset, titleText);
    }
    // id is still the failed lookup, e.g. R.id.title_text when the checkbox and reset view were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
