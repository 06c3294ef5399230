/*
 * Gson writes the two nullable fields under the JSON keys amount and limit_name.
 */
package app.di.network.session

import com.google.gson.annotations.SerializedName

data class CreateLimitModel(
    @SerializedName("amount")
    private val limitAmount: Float? = null,
    @SerializedName("limit_name")
    private val limitName: String? = null
)
