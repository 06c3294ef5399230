package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

/** Gson model of a page of the Yes wallet statement, with the credit and debit totals. */
data class WalletModel(
    @SerializedName("total_credits")
    val totalCredits: Double? = null,
    @SerializedName("total_debits")
    val totalDebits: Double? = null,
    @SerializedName("transactions")
    val transactions: List<NewPassbookData>? = null
)
