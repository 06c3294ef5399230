/*
 * Shares one vehicle list that starts out empty. It is volatile, so a list assigned on one thread
 * is seen by readers on other threads.
 */
package app.core.manager;

import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's vehicles as last fetched, read by the vehicle manager when it initialises.
 */
public class VehicleManagerData {
    public volatile List<Vehicle> vehicleList = new ArrayList<>();
}
