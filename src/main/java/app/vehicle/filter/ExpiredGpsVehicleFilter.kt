/*
 * Matches vehicles that have GPS installed and whose isExpired flag is set.
 */
package app.vehicle.filter

import com.ixlevio.landing.vehiclefragment.model.Vehicle
import ui.base.ItemFilter

class ExpiredGpsVehicleFilter : ItemFilter<Vehicle> {
    override fun matches(vehicle: Vehicle): Boolean {
        return vehicle.isGpsInstalled && vehicle.isExpired
    }

}
