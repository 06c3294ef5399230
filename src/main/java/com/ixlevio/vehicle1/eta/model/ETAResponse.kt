/*
 * Gson fills the three fields from the route reply, and each stays null when its key is missing.
 */
package com.ixlevio.vehicle1.eta.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/** Route from a vehicle to a place: its encoded polyline, time to reach (seconds) and distance. */
class ETAResponse {
    @SerializedName("polyline_points")
    var polylinePoints: String? = null

    @SerializedName("eta")
    var eta: Long? = null

    /**
     * Distance is a UnitModel rather than a bare number.
     */
    @SerializedName("distance")
    var distance: UnitModel? = null
}
