/*
 * Gson-mapped address entry; only address is public, while lat, long and coordinate stay private.
 */
package app.vehicle.history

import com.google.gson.annotations.SerializedName

data class CurrentAddressInfo(
    @SerializedName("address") val address: String? = null,
    @SerializedName("lat") private val lat: String? = null,
    @SerializedName("long") private val long: String? = null,
    @SerializedName("coordinate") private val coordinate: String? = null,
)
