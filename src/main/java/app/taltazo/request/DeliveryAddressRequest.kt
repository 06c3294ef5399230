/*
 * Holds the delivery address fields that Gson serialises under the snake_case JSON names given in
 * each SerializedName.
 */
package app.taltazo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryAddressRequest(
    @SerializedName("city") private var city: String?,
    @Expose
    @SerializedName("state") private var state: Int?,
    @Expose
    @SerializedName("pincode") private var pincode: Int?,
    @Expose
    @SerializedName("house_number") private var house_number: String?,
    @Expose
    @SerializedName("address_line_1") private var address_line_1: String?,
)
