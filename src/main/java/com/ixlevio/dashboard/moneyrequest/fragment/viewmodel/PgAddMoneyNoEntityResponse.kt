package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

/** Gson model of a refused add-money request: its AddMoneyErrorCode value, limit and message. */
data class PgAddMoneyNoEntityResponse(
    @SerializedName("error_enum")
    val errorEnum: Int? = null,
    @SerializedName("max_amount")
    val maxAmount: Double? = null,
    @SerializedName("message")
    val message: String? = null
)
