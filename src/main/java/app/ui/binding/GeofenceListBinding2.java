/*
 * Binds the geofence list fragment layout, rooted in a CoordinatorLayout, into typed fields for
 * eight child views. One of those children, swipeContainer, is held as a nested
 * GeofenceListBinding rather than a plain view. inflate builds the tree, and bind resolves each
 * child by id in field order before handing them to the constructor. A missing view aborts bind
 * with a NullPointerException carrying the resource name of that view's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButton;
import com.ixlevio.common.widget.LocoProgressBar;

public final class GeofenceListBinding2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView editGeofence;

  @NonNull
  public final LocoFloatingActionButton fabAddGeofence;

  @NonNull
  public final LinearLayout internetBar;

  @NonNull
  public final FrameLayout mapConfigContainer;

  @NonNull
  public final LocoProgressBar progressBarBottom;

  @NonNull
  public final LoadingIndicatorView progressBarCenter;

  /**
   * Unlike the other fields this is a nested binding, so the children of the swipeContainer view
   * are reached through its own fields.
   */
  @NonNull
  public final GeofenceListBinding swipeContainer;

  public GeofenceListBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CardView editGeofence,
      @NonNull LocoFloatingActionButton fabAddGeofence, @NonNull LinearLayout internetBar,
      @NonNull FrameLayout mapConfigContainer, @NonNull LocoProgressBar progressBarBottom,
      @NonNull LoadingIndicatorView progressBarCenter,
      @NonNull GeofenceListBinding swipeContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.editGeofence = editGeofence;
    this.fabAddGeofence = fabAddGeofence;
    this.internetBar = internetBar;
    this.mapConfigContainer = mapConfigContainer;
    this.progressBarBottom = progressBarBottom;
    this.progressBarCenter = progressBarCenter;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root, which bind needs; the parent, if
    // given, only supplies layout params until addView attaches it. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_geofence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. With both edit_geofence and progress_bar_center missing, bind
   * stops at edit_geofence, and only that name appears in the exception.
   */
  @NonNull
  public static GeofenceListBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.edit_geofence;
      CardView editGeofence = rootView.findViewById(id);
      if (editGeofence == null) {
        break missingId;
      }

      id = R.id.fab_add_geofence;
      LocoFloatingActionButton fabAddGeofence = rootView.findViewById(id);
      if (fabAddGeofence == null) {
        break missingId;
      }

      id = R.id.internet_bar;
      LinearLayout internetBar = rootView.findViewById(id);
      if (internetBar == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_bottom;
      LocoProgressBar progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar_center;
      LoadingIndicatorView progressBarCenter = rootView.findViewById(id);
      if (progressBarCenter == null) {
        break missingId;
      }

      // This id is resolved through a different R class, while the lookup still searches the same
      // rootView.
      id = com.simplytracking1.R.id.swipeContainer;
      View swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }
      // Built only after the null check, so GeofenceListBinding.bind always receives the found
      // view.
      GeofenceListBinding swipeContainerBinding = GeofenceListBinding.bind(swipeContainer);

      // The CoordinatorLayout cast runs last, so a wrong root type surfaces as ClassCastException
      // only when all eight children exist.
      return new GeofenceListBinding2((CoordinatorLayout) rootView, bottomSheet, editGeofence,
          fabAddGeofence, internetBar, mapConfigContainer, progressBarBottom, progressBarCenter,
          swipeContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
