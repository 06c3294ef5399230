package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a country for the phone prefix picker: name, ISO code (for the flag) and
 * calling code (such as "+91").
 */
data class CountryCodesModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("country_code")
    val country_code: String? = null,
    @SerializedName("calling_code")
    val calling_code: String? = null
)
