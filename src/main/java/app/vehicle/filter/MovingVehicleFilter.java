/*
 * Matches unexpired, GPS-equipped vehicles whose movement status is 1; every construction builds a
 * data component through ServiceLocator and passes itself to inject.
 */
package app.vehicle.filter;

import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import app.di2.ServiceLocator;
import ui.base.ItemFilter;

public class MovingVehicleFilter implements ItemFilter<Vehicle> {

    public MovingVehicleFilter() {
        ServiceLocator.getInstance().buildDataComponent().inject(this);
    }

    @Override
    public boolean matches(Vehicle item) {
        return !item.isExpired() && item.isGpsInstalled() &&
                item.getMovementStatus() == 1;
    }
}
