/*
 * Gson target for the push meta payload. Every field defaults to null, so missing keys stay null
 * and "{}" yields an all-null instance.
 */
package com.ixlevio.notification

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("pg_support_phone") val pgSupportPhone: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("txn_epoch") val txnEpoch: Long? = null,
    @SerializedName("txn_id") val txnId: String? = null,
    @SerializedName("type") val type: Int? = null

)
