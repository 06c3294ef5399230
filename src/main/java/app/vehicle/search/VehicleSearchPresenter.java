/*
 * Drives a vehicle picker list with search. The constructor loads non-expired vehicles from the
 * current VehicleFragmentDataManager into a list, and the VehicleSelectAdapter is built on that
 * list. search passes the query and a search flag to the adapter, and refresh rebuilds the list
 * from the data manager and hands it over. bindSearchView wires a SearchView for query listening.
 */
package app.vehicle.search;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.controller.BaseLandingController;
import app.vehicle.manager.VehicleFragmentDataManager;
import app.vehicle.select.VehicleSelectAdapter;

import com.ixlevio.R;
import com.ixlevio.initlializer.notify.DriverManagerNotifier;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class VehicleSearchPresenter extends BaseLandingController<Vehicle> {

    public long groupId;
    public String query;
    public List<Vehicle> vehicles = new ArrayList<>();
    public VehicleSelectAdapter adapter;
    public SearchView searchView;
    public Context context;
    public boolean hideRemoveOption;

    public VehicleSearchPresenter(long groupId, RecyclerView recyclerView, boolean hideRemoveChip) {
        this.groupId = groupId;
        // context must be set before populateVehicles, which reads the remove-row string from it.
        this.context = recyclerView.getContext();
        this.hideRemoveOption = hideRemoveChip;
        // Runs before setupRecyclerView so the adapter is created on the already filled list.
        populateVehicles(getDataSource().getDataList());
        setupRecyclerView(recyclerView);
        if (searchView != null) {
            bindSearchView(searchView);
        }
    }

    @Override
    public void search(String text) {
        query = text;
        if (text.isEmpty()) {
            markIdle();
        } else {
            markBusy();
        }
        // The search flag follows isBusy() right after the mark call above, so the empty/non-empty
        // check decides it.
        adapter.setSearchEnabled(isBusy());
        adapter.setSearchQuery(text);
    }

    @Override
    public void refresh() {
        // populateVehicles appends to the existing list, so each refresh starts from a fresh list.
        vehicles = new ArrayList<>();
        populateVehicles(getDataSource().getDataList());
        // The adapter still holds the list it was built with, so the new list must be handed over
        // here.
        adapter.setItems(vehicles);
        // An active search keeps its text across refresh; otherwise the stored query is cleared to
        // an empty string.
        if (query != null && isBusy()) {
            adapter.setSearchQuery(query);
        } else {
            query = "";
        }
    }

    @Override
    public void initViews() {

    }

    public VehicleFragmentDataManager getDataSource() {
        return VehicleFragmentDataManager.Companion.getCurrentInstance();
    }

    @Override
    public DriverManagerNotifier getLastEvent() {
        return new DriverManagerNotifier("update_driver_ui");
    }

    public void bindSearchView(SearchView searchView) {
        // Stored first because both helpers below read this field.
        this.searchView = searchView;
        applyCustomQueryHint();
        attachQueryListener();
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new VehicleSelectAdapter(groupId, vehicles);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void attachQueryListener() {
        SearchView.OnQueryTextListener textListener = createTextQueryListener();
        searchView.setOnQueryTextListener(textListener);
    }

    public final void applyCustomQueryHint() {
        searchView.setQueryHint(context.getString(R.string.vehicel_search_title));
        // Walks the SearchView's internal children by fixed index, 0 then 2 then 1 then 0, to
        // reach its text field and set it to 14sp. A different internal layout makes a cast or a
        // null child fail here.
        LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
        LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) linearLayout3.getChildAt(0);
        autoComplete.setTextSize(14);
    }

    public final void populateVehicles(List<Vehicle> vehicleList) {
        for (Vehicle vehicle : vehicleList) {
            if (!vehicle.isExpired()) {
                vehicles.add(vehicle);
            }
        }
        if (!hideRemoveOption) {
            // Example: four vehicles with one expired and hideRemoveOption false give a list of
            // four. The remove-vehicle entry, built with -1L, sits at index 0 ahead of the three
            // live vehicles.
            vehicles.add(0, new Vehicle(-1L, context.getString(R.string.remove_vehicle_name),
                    null, null, 0, 0, null, null, null, null,
                    null));
        }
    }
}
