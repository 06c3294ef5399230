package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/** One refuel or possible fuel-theft event: when (ms), how many litres, and where. */
data class AlertsDataModel(
    @SerializedName("timestamp") val timeStamp: Long? = null,
    @SerializedName("amount") val value: Double? = null,
    @SerializedName("location") val eventLocation: AlertLocationModel? = null
)
