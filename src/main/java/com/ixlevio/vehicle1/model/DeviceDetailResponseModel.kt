/*
 * Gson fills data from the reply's data object; it is null when the reply lacks it.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Tracking device of a vehicle (GET api/v1/vehicles/{id}/device).
 */
class DeviceDetailResponseModel {
    @SerializedName("data")
    var data: DeviceDetails? = null
}
