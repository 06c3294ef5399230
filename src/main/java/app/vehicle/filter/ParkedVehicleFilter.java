/*
 * Matches unexpired vehicles with GPS installed and movement status 3. Every new instance builds a
 * data component through ServiceLocator, which fills the public context field during construction.
 */
package app.vehicle.filter;

import android.content.Context;

import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import javax.inject.Inject;

import app.di2.ServiceLocator;
import ui.base.ItemFilter;

public class ParkedVehicleFilter implements ItemFilter<Vehicle> {

    @Inject
    public Context context;

    public ParkedVehicleFilter() {
        ServiceLocator.getInstance().buildDataComponent().inject(this);
    }

    @Override
    public boolean matches(Vehicle item) {
        return !item.isExpired() && item.isGpsInstalled() &&
                item.getMovementStatus() == 3;
    }
}
