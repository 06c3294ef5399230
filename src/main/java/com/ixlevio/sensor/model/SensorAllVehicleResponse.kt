/*
 * Gson keeps each vehicle's sensor block as an untyped JsonObject next to its truck_id, and leaves
 * the per-sensor parsing to later code.
 */
package com.ixlevio.sensor.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Sensor values of a batch of vehicles, one entry per vehicle.
 */
class SensorAllVehicleResponse {
    @SerializedName("data")
    var data: List<VehicleSensorsData>? = null
}

/**
 * One vehicle's sensor values; data is kept as raw JSON, re-parsed with SensorUtil.
 */
class VehicleSensorsData {
    @SerializedName("truck_id")
    var truckID: Long? = null

    @SerializedName("data")
    var data: JsonObject? = null
}
