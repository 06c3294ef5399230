package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/** Where a refuel or fuel-drop event happened. */
data class AlertLocationModel(
    @SerializedName("address") val address: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null
)
