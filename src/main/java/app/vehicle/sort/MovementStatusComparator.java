/*
 * Orders vehicles by a fixed movement-status priority, highest first, while the source list is a
 * VehicleComparatorProvider; otherwise, and for null vehicles or unmapped statuses, every pair
 * compares as equal.
 */
package app.vehicle.sort;

import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import app.common.ErrorReporter;
import ui.base.SortedListHelper;
import app.vehicle.sort2.VehicleComparatorProvider;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class MovementStatusComparator implements Comparator<Vehicle> {
    public Map<Integer, Integer> priorityByStatus;
    public SortedListHelper<Vehicle> vehicleSource;

    public MovementStatusComparator(SortedListHelper<Vehicle> sourceList) {
        this.vehicleSource = sourceList;
        priorityByStatus = new HashMap<>();
        // Priority per status; compare puts larger priorities first, so status 1 leads and status
        // 0 comes last.
        priorityByStatus.put(3, 4);
        priorityByStatus.put(1, 5);
        priorityByStatus.put(5, 3);
        priorityByStatus.put(6, 2);
        priorityByStatus.put(0, 1);
    }

    @Override
    public int compare(Vehicle vehicle1, Vehicle vehicle2) {
        if(vehicle1 == null || vehicle2 == null
                || !(vehicleSource instanceof VehicleComparatorProvider)) {
            return 0;
        }
        Integer status1 = priorityByStatus.get(vehicle2.getMovementStatus());
        Integer status2 = priorityByStatus.get(vehicle1.getMovementStatus());
        if(status1 == null || status2 == null) {
            RuntimeException e = new RuntimeException("Movement Status is "
                    + vehicle2.getMovementStatus() + " and "+ vehicle1.getMovementStatus());
            ErrorReporter.INSTANCE.logException(e);
            return 0;
        }
        // Second vehicle's priority minus first's: vehicle1 at status 1 (5) against vehicle2 at
        // status 3 (4) gives 4 - 5 = -1, so vehicle1 sorts first.
        return status1 - status2;
    }
}
