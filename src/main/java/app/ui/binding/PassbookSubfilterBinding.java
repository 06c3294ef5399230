/*
 * Holds typed references to one item_passbook_subfilter row: its LinearLayout root, a
 * LocoCustomCheckBox and a name TextView. inflate builds the row. bind finds the two children by
 * id and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoCustomCheckBox;

public final class PassbookSubfilterBinding {
  public final LinearLayout rootView;

  public final LocoCustomCheckBox subfilterIcon;

  /**
   * Same object as rootView; bind takes it from the root rather than by id.
   */
  public final LinearLayout container;

  public final TextView subfilterName;

  public PassbookSubfilterBinding(LinearLayout rootView,
      LocoCustomCheckBox subfilterIcon, LinearLayout container,
      TextView subfilterName) {
    this.rootView = rootView;
    this.subfilterIcon = subfilterIcon;
    this.container = container;
    this.subfilterName = subfilterName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PassbookSubfilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_passbook_subfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PassbookSubfilterBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subfilter_icon;
      LocoCustomCheckBox subfilterIcon = rootView.findViewById(id);
      if (subfilterIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root of the wrong type therefore fails here with
      // ClassCastException, after subfilter_icon was found and before tv_subfilter_name is looked
      // up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_subfilter_name;
      TextView subfilterName = rootView.findViewById(id);
      if (subfilterName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container.
      return new PassbookSubfilterBinding((LinearLayout) rootView, subfilterIcon, container,
          subfilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
