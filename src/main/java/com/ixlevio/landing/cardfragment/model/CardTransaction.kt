package com.ixlevio.landing.cardfragment.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one prepaid card transaction: type (1 debit, anything else credit), amount, time
 * in epoch milliseconds and reference number.
 */
data class CardTransaction(
    @SerializedName("transaction_type")
    val transactionType: Int? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("transaction_ts")
    val transaction_ts: Long? = null,
    @SerializedName("reference_id")
    val refrenceId: String? = null
)
