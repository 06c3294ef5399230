/*
 * Gson maps the reply's success flag and the SensorData under data.fuel; either stays null when
 * absent.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/** The fuel sensor as it reads once the tank capacities are saved. */
data class FuelCapacityResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: Data? = null
) {
    data class Data(
        @SerializedName("fuel") val fuelSensorData: SensorData? = null
    )
}
