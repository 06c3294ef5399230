package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one passbook transaction: type (0 credit, 1 debit, 2 credit), amount, time in
 * epoch milliseconds, and three display values (transaction kind, card or account, reference).
 */
data class NewPassbookData(
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("transaction_amount")
    val transactionAmount: Double? = null,
    @SerializedName("transaction_ts")
    val transactionTs: Long? = null,
    @SerializedName("value_point_1")
    val valuePoint1: String? = null,
    @SerializedName("value_point_2")
    val valuePoint2: String? = null,
    @SerializedName("value_point_3")
    val valuePoint3: String? = null
)
