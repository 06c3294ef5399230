/*
 * Request body for creating a geofence: Gson writes name, radius and the two coordinates taken
 * from the given LatLng under the keys lat and long.
 */
package com.ixlevio.user.geofence.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class GeofenceBuilder(@SerializedName("name") var name: String?, @SerializedName("radius") var radius: Int, latLng: LatLng) {
    @SerializedName("long")
    var lng: Double? = null
    @SerializedName("lat")
    var lat: Double? = null

    init {
        this.lng = latLng.longitude
        this.lat = latLng.latitude
    }
}
