package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one fuel or prepaid wallet passbook entry: type (0 credit, 1 debit, 2 cashback),
 * amount, time in epoch milliseconds, the card used and the reference number.
 */
data class WalletPassbookData(
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("transaction_amount")
    val transactionAmount: Double? = null,
    @SerializedName("transaction_ts")
    val transactionTs: Long? = null,
    @SerializedName("card_number")
    val cardNumber: String? = null,
    @SerializedName("reference_number")
    val referenceNumber: String? = null
)
