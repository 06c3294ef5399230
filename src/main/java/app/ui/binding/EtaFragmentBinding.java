/*
 * Collects the views of a screen: four TextViews, two LinearLayouts, a FrameLayout container and a
 * RelativeLayout root. inflate builds the view tree detached and hands it to bind. bind looks up
 * each child by id in a fixed order, stops at the first one that is absent, and throws with that
 * id's resource name. When built by bind, rootView and rootLayout refer to the same
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class EtaFragmentBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView changeLocation;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout editLocation;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final FrameLayout mapConfigContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView time;

  public EtaFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView changeLocation,
      @NonNull TextView destination, @NonNull TextView distance, @NonNull LinearLayout editLocation,
      @NonNull LinearLayout heading, @NonNull FrameLayout mapConfigContainer,
      @NonNull RelativeLayout rootLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.changeLocation = changeLocation;
    this.destination = destination;
    this.distance = distance;
    this.editLocation = editLocation;
    this.heading = heading;
    this.mapConfigContainer = mapConfigContainer;
    this.rootLayout = rootLayout;
    this.time = time;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets parent supply layout
    // parameters while bind still receives the layout's own root. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_eta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtaFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.change_location;
      TextView changeLocation = rootView.findViewById(id);
      if (changeLocation == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.edit_location;
      LinearLayout editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.heading;
      LinearLayout heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      // No lookup is needed, because the root view is reused as rootLayout. If the root is not a
      // RelativeLayout, the cast throws ClassCastException instead of the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = butterknife.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root is passed twice: once as rootView
      // and once as rootLayout.
      return new EtaFragmentBinding((RelativeLayout) rootView, changeLocation, destination,
          distance, editLocation, heading, mapConfigContainer, rootLayout, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
