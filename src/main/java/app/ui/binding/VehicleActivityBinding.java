/*
 * Holds typed references to the activity_vehicle layout: bottom navigation, a search field, a view
 * pager, a spinner container and an included app bar bound through PartialAppBarBinding. inflate
 * creates the tree without attaching. bind resolves each child by id, stopping at the first
 * missing one with a NullPointerException that names it. The root must be a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoBottomNavigationView;
import com.ixlevio.common.widget.NonSwipableViewPager;

public final class VehicleActivityBinding {
  public final CoordinatorLayout rootView;

  public final LocoBottomNavigationView navigation;

  /**
   * Same object as rootView, taken from the root itself rather than by id.
   */
  public final CoordinatorLayout coordinatorRoot;

  public final LinearLayout spinnerLayout;

  /**
   * Built by PartialAppBarBinding from the view with id tool.
   */
  public final PartialAppBarBinding toolLayout;

  public final LocoAutoCompleteTextView vehicleSearch;

  public final NonSwipableViewPager viewPager;

  public VehicleActivityBinding(CoordinatorLayout rootView,
      LocoBottomNavigationView navigation, CoordinatorLayout coordinatorRoot,
      LinearLayout spinnerLayout, PartialAppBarBinding toolLayout,
      LocoAutoCompleteTextView vehicleSearch, NonSwipableViewPager viewPager) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.coordinatorRoot = coordinatorRoot;
    this.spinnerLayout = spinnerLayout;
    this.toolLayout = toolLayout;
    this.vehicleSearch = vehicleSearch;
    this.viewPager = viewPager;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout params.
   */
  public static VehicleActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only when attachToParent is true;
   * parent must then be non-null.
   */
  public static VehicleActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleActivityBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navigation;
      LocoBottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      // The cast comes after the navigation lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before spinner_layout is looked up.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The included view is bound right away, before vehicle_search and view_pager are looked up.
      PartialAppBarBinding toolLayout = PartialAppBarBinding.bind(tool);

      id = R.id.vehicle_search;
      LocoAutoCompleteTextView vehicleSearch = rootView.findViewById(id);
      if (vehicleSearch == null) {
        break missingId;
      }

      // This id comes from another generated R class; the layout's pager must carry that same id
      // value.
      id = com.simplytracking1.R.id.view_pager;
      NonSwipableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and coordinatorRoot refer to one view.
      return new VehicleActivityBinding((CoordinatorLayout) rootView, navigation, coordinatorRoot,
          spinnerLayout, toolLayout, vehicleSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
