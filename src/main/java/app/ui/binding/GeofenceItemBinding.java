/*
 * Plain view holder for a geofence list item. It inflates the item layout and looks up the date,
 * name and label text views by id, throwing an exception that names the first one not found.
 * inflate never lets the inflater attach the view; it adds the view to the parent itself when
 * asked, and bind does the lookups without the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;

public final class GeofenceItemBinding {

  public final RelativeLayout rootView;

  public final TextView dateText;

  public final TextView geofenceNameText;

  public final TextView labelText;

  public GeofenceItemBinding(RelativeLayout rootView, TextView dateText,
      TextView geofenceNameText, TextView labelText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.geofenceNameText = geofenceNameText;
    this.labelText = labelText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GeofenceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GeofenceItemBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.geofence_name;
      TextView geofenceNameText = rootView.findViewById(id);
      if (geofenceNameText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new GeofenceItemBinding((RelativeLayout) rootView, dateText, geofenceNameText,
          labelText);
    }
    // Reached only by a break, with id still holding the lookup that returned null; for example
    // R.id.geofence_name when the date was found but the name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
