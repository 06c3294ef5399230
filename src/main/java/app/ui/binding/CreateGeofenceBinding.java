/*
 * Builds a view holder for the fragment_create_geofence layout: the root RelativeLayout plus eight
 * required child views found by id. Both inflate overloads inflate the layout without attaching
 * it, attach it to the parent only on request, and then hand the root to bind. bind looks up the
 * ids in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names that id's resource. Fields are final and set once in the constructor, so a holder
 * never changes which views it refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoAppCompatEditText;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;
import com.ixlevio.common.widget.LocoSeekBar;

public final class CreateGeofenceBinding {
  public final LocoAppCompatEditText address;

  public final LoadingIndicatorView progress;

  public final CardView detailCard;

  public final LocoAppCompatEditText geofenceName;

  public final FrameLayout mapConfigContainer;

  public final RelativeLayout root;

  public final LocoAppCompatEditText radiusValue;

  public final LocoFloatingActionButtonMap recenter;

  public final LocoSeekBar radiusSeekBar;

  public CreateGeofenceBinding(RelativeLayout root, LocoAppCompatEditText address,
      LoadingIndicatorView progress, CardView detailCard, LocoAppCompatEditText geofenceName,
      FrameLayout mapConfigContainer, LocoAppCompatEditText radiusValue,
      LocoFloatingActionButtonMap recenter, LocoSeekBar radiusSeekBar) {
    this.root = root;
    this.address = address;
    this.progress = progress;
    this.detailCard = detailCard;
    this.geofenceName = geofenceName;
    this.mapConfigContainer = mapConfigContainer;
    this.radiusValue = radiusValue;
    this.recenter = recenter;
    this.radiusSeekBar = radiusSeekBar;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static CreateGeofenceBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view gets no layout params from a parent and
    // is never attached.
    return inflate(inflater, null, false);
  }

  public static CreateGeofenceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach so that the addView call below does any attaching;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_create_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateGeofenceBinding bind(View rootView) {
    // id always holds the id of the most recent lookup, so after a break the code below the block
    // can report exactly which view was missing.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the throw; falling
    // through to the return means every lookup succeeded.
    missingId: {
      id = R.id.address;
      LocoAppCompatEditText address = (LocoAppCompatEditText) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }
      id = R.id.center_progress;
      LoadingIndicatorView progress = (LoadingIndicatorView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.input_detail;
      CardView detailCard = (CardView) rootView.findViewById(id);
      if (detailCard == null) {
        break missingId;
      }
      id = R.id.input_Geofence_name;
      LocoAppCompatEditText geofenceName = (LocoAppCompatEditText) rootView.findViewById(id);
      if (geofenceName == null) {
        break missingId;
      }
      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = (FrameLayout) rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }
      id = R.id.radius_value;
      LocoAppCompatEditText radiusValue = (LocoAppCompatEditText) rootView.findViewById(id);
      if (radiusValue == null) {
        break missingId;
      }
      id = R.id.recenter;
      LocoFloatingActionButtonMap recenter = (LocoFloatingActionButtonMap) rootView.findViewById(id);
      if (recenter == null) {
        break missingId;
      }
      id = R.id.sb_radius;
      LocoSeekBar radiusSeekBar = (LocoSeekBar) rootView.findViewById(id);
      if (radiusSeekBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails here with
      // a ClassCastException rather than the missing-id error.
      return new CreateGeofenceBinding((RelativeLayout) rootView, address, progress, detailCard,
          geofenceName, mapConfigContainer, radiusValue, recenter, radiusSeekBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, if address and center_progress are found but input_detail is not, id still holds
    // input_detail and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
