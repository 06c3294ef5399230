/*
 * Matches vehicles whose state equals the value given at construction; Integer.equals is used, so
 * a null vehicle state never matches.
 */
package app.vehicle.filter;

import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import ui.base.ItemFilter;

public class VehicleStateFilter implements ItemFilter<Vehicle> {

    public Integer expectedState = 0 ;
    public VehicleStateFilter(Integer expectedState) {
        this.expectedState = expectedState;
    }

    @Override
    public boolean matches(Vehicle item) {
        return expectedState.equals(item.getState());
    }
}
