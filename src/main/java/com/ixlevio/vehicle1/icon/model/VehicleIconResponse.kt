/*
 * Gson fills data from the reply's data key and leaves it null if absent.
 */
package com.ixlevio.vehicle1.icon.model

import com.google.gson.annotations.SerializedName

/**
 * Every icon a vehicle can be given (GET api/v1/vehicle_icons).
 */
class VehicleIconResponse {
    @SerializedName("data")
    var data: List<VehicleIconDetail>? = null
}
