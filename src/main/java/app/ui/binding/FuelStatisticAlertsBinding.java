/*
 * Binds the fuel statistics alerts dialog layout: a list of fuel events, a header row, a tab
 * layout with its shadow, and two included layouts that get their own bindings. inflate builds the
 * view tree and passes it to bind. bind finds each view in order, turns the two includes into
 * nested bindings, and throws on the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;

public final class FuelStatisticAlertsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fuelEventRecycler;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Binding for the included header layout, built from the view found under layout_fuel_header.
   */
  @NonNull
  public final ItemFuelEventBinding fuelHeader;

  /**
   * Binding for the included empty-state layout, built from the view found under
   * no_event_data_view.
   */
  @NonNull
  public final PassbookNoDataBinding noEventData;

  @NonNull
  public final LocoTabLayoutPrimaryIndicator refuelTabLayout;

  @NonNull
  public final View tabLayoutShadow;

  public FuelStatisticAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fuelEventRecycler, @NonNull RelativeLayout headerLayout,
      @NonNull ItemFuelEventBinding fuelHeader, @NonNull PassbookNoDataBinding noEventData,
      @NonNull LocoTabLayoutPrimaryIndicator refuelTabLayout, @NonNull View tabLayoutShadow) {
    this.rootView = rootView;
    this.fuelEventRecycler = fuelEventRecycler;
    this.headerLayout = headerLayout;
    this.fuelHeader = fuelHeader;
    this.noEventData = noEventData;
    this.refuelTabLayout = refuelTabLayout;
    this.tabLayoutShadow = tabLayoutShadow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelStatisticAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelStatisticAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent below only if requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fuel_statistic_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelStatisticAlertsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fuel_event_recycler;
      RecyclerView fuelEventRecycler = rootView.findViewById(id);
      if (fuelEventRecycler == null) {
        break missingId;
      }

      id = R.id.header_ll;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_fuel_header;
      View layoutFuelHeader = rootView.findViewById(id);
      if (layoutFuelHeader == null) {
        // Only the include's own root is checked here; the views inside it are resolved by
        // ItemFuelEventBinding.bind.
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside it surfaces
      // before any later id in this method is checked.
      ItemFuelEventBinding fuelHeader = ItemFuelEventBinding.bind(layoutFuelHeader);

      id = R.id.no_event_data_view;
      View noEventDataView = rootView.findViewById(id);
      if (noEventDataView == null) {
        break missingId;
      }
      // Same pattern for the empty-state include, whose root view is handed to
      // PassbookNoDataBinding.bind.
      PassbookNoDataBinding noEventData = PassbookNoDataBinding.bind(noEventDataView);

      id = R.id.refuel_tab_layout;
      LocoTabLayoutPrimaryIndicator refuelTabLayout = rootView.findViewById(id);
      if (refuelTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_shadow;
      View tabLayoutShadow = rootView.findViewById(id);
      if (tabLayoutShadow == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; any other root type throws ClassCastException.
      return new FuelStatisticAlertsBinding((ConstraintLayout) rootView, fuelEventRecycler,
          headerLayout, fuelHeader, noEventData, refuelTabLayout, tabLayoutShadow);
    }
    // Reports the first id whose lookup returned null, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
