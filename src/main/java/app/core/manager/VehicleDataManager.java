/*
 * Keeps the app's initial data in the local database through a lazily built singleton that
 * forwards each call to the injected MiscDao. DataFetcher uses isDataLoaded and getInitialData to
 * start from stored data, and saveInitialData to store each network result. The other methods
 * replace or update single tables or records.
 */
package app.core.manager;

import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.taltazo.model.TaltaZo;
import com.ixlevio.initlializer.model.InitialDataModel;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.vehicle1.model.VehicleState;

import app.cache.dao.MiscDao;
import app.taltazo.ui.CardItem;
import app.misc.di.FallbackStore;
import app.di2.ServiceLocator;
import app.prefs.PreferenceStore;

import java.util.List;

public class VehicleDataManager {

    /**
     * volatile so the double-checked getInstance publishes a fully built object.
     */
    public static volatile VehicleDataManager instance;
    public final String tag = VehicleDataManager.class.getName();

    public FallbackStore cache;
    public MiscDao dataStore;

    public VehicleDataManager() {
        // Fills cache and dataStore; every method below needs dataStore to be set.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this);
    }

    public static VehicleDataManager getInstance() {
        // Reads the volatile field once into a local on the fast path, and reads it again under
        // the lock before creating.
        VehicleDataManager vehicleDataManager = instance;
        if (vehicleDataManager == null) {
            synchronized (VehicleDataManager.class) {
                vehicleDataManager = instance;
                if (vehicleDataManager == null) {
                    vehicleDataManager = instance = new VehicleDataManager();
                }
            }
        }
        return vehicleDataManager;
    }

    public void refreshData() {
        dataStore.clearMiscellaneous();
    }

    public void saveFasTags(List<TaltaZo> fasTags) {
        dataStore.replaceFasTags(fasTags);
    }

    public void saveVehicles(List<CardItem> items) {
        dataStore.replacePrepaidCards(items);
    }

    public void saveVehicleList(List<Vehicle> vehicles) {
        dataStore.replaceVehicles(vehicles);
    }

    public InitialDataModel getInitialData() {
        return dataStore.loadInitialData();
    }

    public List<VehicleState> getVehicleStates() {
        return dataStore.loadVehicleStates();
    }

    public void updateVehicleStates(List<VehicleState> vehicleStates) {
        // An empty list returns before the DAO is touched, so the stored states stay as they are.
        if (vehicleStates.isEmpty()) {
            return;
        }
        dataStore.insertVehicleStates(vehicleStates);
    }

    /**
     * True when the DAO reports stored rows, which DataFetcher takes to mean that cached initial
     * data can be loaded.
     */
    public boolean isDataLoaded() {
        String hasRows = String.valueOf(dataStore.hasRows());
        return dataStore.hasRows();
    }

    public void setDrivers(List<DriverModel> driverList) {
        dataStore.insertDrivers(driverList);
    }

    public void saveInitialData(InitialDataModel dataModel) {
        // Clears the miscellaneous data first, then saves the whole model.
        dataStore.clearMiscellaneous();
        dataStore.saveInitialData(dataModel);

        // The expired and expiring counts go to the "Db_table_pref" preference file as ints, and
        // each later call overwrites them.
        PreferenceStore.getNamed("Db_table_pref").putInt("expired_vehicles", dataModel.getVehicleSuperModel().getExpiredVehiclesCount());
        PreferenceStore.getNamed("Db_table_pref").putInt("expiring_vehicles", dataModel.getVehicleSuperModel().getExpiringVehiclesCount());


    }

    public void saveDrivers(List<DriverModel> driverList) {
        dataStore.updateDrivers(driverList);
    }

    public void updateVehicles(List<CardItem> items) {
        dataStore.updatePrepaidCards(items);
    }

    public void updateVehicleList(List<Vehicle> vehicles) {
        dataStore.updateVehicles(vehicles);
    }

    public void saveDriver(DriverModel driver) {
        dataStore.updateDriver(driver);
    }

    public void saveTaltaZo(TaltaZo taltaZo) {
        dataStore.updateTaltaZo(taltaZo);
    }

    public void updateFasTags(List<TaltaZo> fasTags) {
        dataStore.updateFasTags(fasTags);
    }

    public void saveVehicle(CardItem item) {
        dataStore.updatePrepaidCard(item);
    }

    public void saveVehicleRecord(Vehicle vehicle) {
        dataStore.updateVehicle(vehicle);
    }

    public void saveVehicleStates(List<VehicleState> vehicleStates) {
        // Same empty-list guard as updateVehicleStates, here before the DAO's updateVehicleStates.
        if (vehicleStates.isEmpty()) {
            return;
        }
        dataStore.updateVehicleStates(vehicleStates);
    }

}
