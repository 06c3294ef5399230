/*
 * Gson keeps the whole "data" object unparsed, or null when the key is absent.
 */
package com.ixlevio.sensor.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Current sensor values of one vehicle. data is kept as raw JSON because FuelSensorRepository
 * re-parses its string form with SensorUtil.
 */
class SensorsDataResponseModel {
    @SerializedName("data")
    var data: JsonObject? = null
}
