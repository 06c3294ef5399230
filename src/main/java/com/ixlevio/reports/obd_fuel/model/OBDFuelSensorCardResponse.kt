/*
 * Wraps the response's "data" object as a SensorData, which stays null when the key is missing.
 */
package com.ixlevio.reports.obd_fuel.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.sensor.model.SensorData

/**
 * OBD fuel card of one vehicle; data is the fuel reading, summarized or not.
 */
class OBDFuelSensorCardResponse {
    @SerializedName("data")
    var data: SensorData? = null
}
