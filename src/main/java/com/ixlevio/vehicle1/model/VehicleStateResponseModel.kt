/*
 * Gson fills data from the reply's data array; it stays null when the key is absent.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * The vehicle states the list can be filtered by (GET api/v1/vehicle_states).
 */
class VehicleStateResponseModel {
    @SerializedName("data")
    var data: List<VehicleState>? = null
}
