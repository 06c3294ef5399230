package app.core.search.config.flags

import com.app.landing.vehicle.list.VehicleListFragment

/** Which document categories the add-document sheet offers. */
object DocumentVisibility {

    /** Vehicle documents are offered to users who can see vehicles. */
    fun shouldShowVehicleDocuments(): Boolean = VehicleListFragment.isVehicleFilterEnabled()
}
