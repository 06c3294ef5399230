package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/** Saves the capacities of a vehicle's fuel tanks. */
data class FuelCapacityRequest(
    @SerializedName("vehicle_id") val vehicleId: Long?,
    @SerializedName("capacities") val capacities: List<FuelCapacity>
)
