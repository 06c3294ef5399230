/*
 * Map cluster item for one vehicle, filled from JSON by the Gson field names. Its title is looked
 * up on each call from the current vehicle data manager by vehicleId, and its snippet is always
 * empty.
 */
package app.map.cluster.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import app.vehicle.manager.VehicleFragmentDataManager

class VehicleMarkerItem : Location(), ClusterItem {
    @SerializedName("id")
    var vehicleId: Long = 0

    @SerializedName("icon_kind")
    private var iconKind: String? = null

    @SerializedName("icon_details")
    var iconDetails: VehicleIconDetail? = null
    var label: String? = null

    //Marker properties
    override fun getSnippet(): String? {
        return ""
    }

    override fun getTitle(): String? {
        // An id the manager does not know gives the title "...".
        val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)
        return vehicle?.vehicleNumber ?: "..."
    }

    override fun getPosition(): LatLng {
        // A missing latLng places the marker at 0,0 rather than failing.
        return latLng ?: LatLng(0.0, 0.0)
    }
}
