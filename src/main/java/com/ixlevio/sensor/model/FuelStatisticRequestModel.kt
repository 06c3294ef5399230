package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/** Asks for one vehicle's fuel readings and events between two times (seconds), optionally for one tank. */
data class FuelStatisticRequestModel(
    @SerializedName("vehicle_id") val vehicleId: Long,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("fuel_tank_id") val fuelTankId: String? = null
)
