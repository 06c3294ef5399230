/*
 * Matches vehicles that are unexpired, have GPS installed and report movement status 5.
 */
package app.vehicle.filter;

import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import ui.base.ItemFilter;

public class IdleVehicleFilter implements ItemFilter<Vehicle> {

    @Override
    public boolean matches(Vehicle item) {
        return !item.isExpired() && item.isGpsInstalled() &&
                item.getMovementStatus() == 5;
    }
}
