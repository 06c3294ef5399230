package app.vehicle.sort2

import app.vehicle.sort.MovementStatusComparator
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import ui.base.SortedListHelper

/** The vehicle list's default order: by movement status (running first). */
class VehicleComparatorProvider : SortedListHelper<Vehicle>() {
    override fun getComparator(): Comparator<in Vehicle>? = MovementStatusComparator(this)
}
