/*
 * Holds typed references to the views of the activity_all_vehicle_map layout. The inflate
 * overloads create the view tree and pass it to bind. bind looks up each required child by id,
 * then either builds the holder or throws, naming the first id it could not find. The root is used
 * as a ConstraintLayout, so the layout's top-level view must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class AllVehicleMapBinding {
  public final ConstraintLayout rootView;

  public final LocoAutoCompleteTextView acvSearchNumber;

  public final LocoFloatingActionButtonMap buttonRefresh;

  public final CardView cvSearchArea;

  public final ImageView ivSearch;

  public final ImageView ivSearchClose;

  public final FrameLayout mapConfigContainer;

  public final LoadingIndicatorView progressBar;

  public AllVehicleMapBinding(ConstraintLayout rootView,
      LocoAutoCompleteTextView acvSearchNumber,
      LocoFloatingActionButtonMap buttonRefresh, CardView cvSearchArea,
      ImageView ivSearch, ImageView ivSearchClose,
      FrameLayout mapConfigContainer, LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.acvSearchNumber = acvSearchNumber;
    this.buttonRefresh = buttonRefresh;
    this.cvSearchArea = cvSearchArea;
    this.ivSearch = ivSearch;
    this.ivSearchClose = ivSearchClose;
    this.mapConfigContainer = mapConfigContainer;
    this.progressBar = progressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params.
   */
  public static AllVehicleMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach set to false, and the root is added by hand afterwards;
   * parent must be non-null when attachToParent is true, or addView fails.
   */
  public static AllVehicleMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_vehicle_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before findViewById, so when a break leaves the labeled block, id still
   * holds the missing view's id. Lookups run in declaration order, and the first null skips the
   * rest.
   */
  public static AllVehicleMapBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acv_search_number;
      LocoAutoCompleteTextView acvSearchNumber = rootView.findViewById(id);
      if (acvSearchNumber == null) {
        break missingId;
      }

      id = R.id.button_refresh;
      LocoFloatingActionButtonMap buttonRefresh = rootView.findViewById(id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.cv_search_area;
      CardView cvSearchArea = rootView.findViewById(id);
      if (cvSearchArea == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView ivSearchClose = rootView.findViewById(id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      // This id comes from another package's generated R class; the lookup succeeds only if the
      // layout uses that same id value.
      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout, even when every child was found.
      return new AllVehicleMapBinding((ConstraintLayout) rootView, acvSearchNumber, buttonRefresh,
          cvSearchArea, ivSearch, ivSearchClose, mapConfigContainer, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
