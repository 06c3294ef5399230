/*
 * Matches every vehicle without GPS installed, whatever its expiry or movement state.
 */
package app.vehicle.filter

import com.ixlevio.landing.vehiclefragment.model.Vehicle
import ui.base.ItemFilter

class NoGpsVehicleFilter : ItemFilter<Vehicle> {
    override fun matches(vehicle: Vehicle): Boolean {
        return !vehicle.isGpsInstalled
    }

}
