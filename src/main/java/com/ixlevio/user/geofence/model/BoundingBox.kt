/*
 * Holds one latitude and longitude pair, both as strings, filled by Gson.
 */
package com.ixlevio.user.geofence.model

import com.google.gson.annotations.SerializedName

class BoundingBox {
    @SerializedName("lat")
    var lat: String? = null
    @SerializedName("long")
    var long: String? = null
}
