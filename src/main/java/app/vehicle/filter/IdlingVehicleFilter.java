/*
 * Matches any vehicle with movement status 2, skipping the expiry and GPS checks; building one
 * asks a freshly built data component to fill the context field.
 */
package app.vehicle.filter;

import android.content.Context;

import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import javax.inject.Inject;

import app.di2.ServiceLocator;
import ui.base.ItemFilter;

public class IdlingVehicleFilter implements ItemFilter<Vehicle> {

    @Inject
    public Context context;

    public IdlingVehicleFilter() {
        ServiceLocator.getInstance().buildDataComponent().inject(this);
    }

    @Override
    public boolean matches(Vehicle item) {
        return item.getMovementStatus() == 2;
    }
}
