package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the location looked up from the device's IP address; only the region is read.
 */
data class CityFromIpModel(
    @SerializedName("region")
    val region: String? = null
)
