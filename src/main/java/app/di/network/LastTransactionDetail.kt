/*
 * Gson model of a last transaction: timestamp ("ts"), amount and toll name, all nullable.
 */
package app.di.network

import com.google.gson.annotations.SerializedName

data class LastTransactionDetail(
    @SerializedName("ts")
    var lastTransactionTime: Long? = null,
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("toll_name")
    var tollName: String? = null
)
