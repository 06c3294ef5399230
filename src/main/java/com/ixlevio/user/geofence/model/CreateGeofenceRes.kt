/*
 * Gson response for creating a geofence; the JSON key polygon fills the geofence field.
 */
package com.ixlevio.user.geofence.model

import com.google.gson.annotations.SerializedName

class CreateGeofenceRes {
    @SerializedName("success")
    var success: Boolean? = false

    @SerializedName("polygon")
    var geofence: Geofence? = null

}
