/*
 * Holds one asset reading mapped from JSON keys: an optional location plus nullable fuel and
 * temperature values.
 */
package app.asset.input

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.vehiclefragment.model.Location

data class AssetInputResponseData(
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("fuel_value")
    val fuelValue: Float? = 0f,
    @SerializedName("temperature_value")
    val temperatureValue: Float? = 0f,

    )
