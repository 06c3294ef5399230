/*
 * Matches unexpired vehicles that have GPS and whose movementStatus equals 6; any other status is
 * excluded.
 */
package app.vehicle.filter

import com.ixlevio.landing.vehiclefragment.model.Vehicle
import ui.base.ItemFilter

class RunningVehicleFilter : ItemFilter<Vehicle> {
    override fun matches(vehicle: Vehicle): Boolean {
        return !vehicle.isExpired && vehicle.isGpsInstalled && vehicle.movementStatus == 6
    }

}
