package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/** One fuel tank of a vehicle, as the tank picker of the fuel statistics screen lists it. */
data class FuelSensor(
    @SerializedName("fuel_tank_id") val fuelTankId: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("uuid") val uuid: String? = null
)
