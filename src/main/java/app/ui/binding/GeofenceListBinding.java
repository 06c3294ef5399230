/*
 * Gathers the views of a geofence list layout: two labels and a RecyclerView under a FrameLayout
 * root. Only bind is offered, so the caller supplies a view tree that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class GeofenceListBinding {
  public final FrameLayout root;

  public final TextView label;

  public final TextView labelNoGeofence;

  public final RecyclerView geofenceList;

  public final FrameLayout container;

  public GeofenceListBinding(FrameLayout root, TextView label, TextView labelNoGeofence,
      RecyclerView geofenceList, FrameLayout container) {
    this.root = root;
    this.label = label;
    this.labelNoGeofence = labelNoGeofence;
    this.geofenceList = geofenceList;
    this.container = container;
  }

  public static GeofenceListBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_no_geofence;
      TextView labelNoGeofence = rootView.findViewById(id);
      if (labelNoGeofence == null) {
        break missingId;
      }

      id = R.id.rv_geofence_list;
      RecyclerView geofenceList = rootView.findViewById(id);
      if (geofenceList == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so root and container always
      // hold the same FrameLayout. A root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout container = (FrameLayout) rootView;

      return new GeofenceListBinding((FrameLayout) rootView, label, labelNoGeofence, geofenceList, container);
    }
    // Reached when a lookup fails. id names the failed view, and any views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
