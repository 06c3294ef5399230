/*
 * Plain Gson data classes; every field is nullable, so a missing key leaves null.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an accepted add-money request: the gateway page to open (request method and URL)
 * and the fee per payment method. The amount is filled in by the screen from what was entered.
 */
data class AddMoneySuccessResponse(
    @SerializedName("transaction_amount")
    var transactionAmount: Double? = null,
    @SerializedName("fee_details")
    val feeDetails: MutableList<FeeDetail>? = null,
    @SerializedName("request_method")
    val requestMethod: String? = null,
    @SerializedName("request_url")
    val requestUrl: String? = null
) {
    /**
     * One row per payment method. The fee is text, while the total is a number that includes the
     * fee.
     */
    data class FeeDetail(
        @SerializedName("payment_method_title")
        val paymentMethodTitle: String? = null,
        @SerializedName("payment_method_sub_title")
        val paymentMethodSubTitle: String? = null,
        @SerializedName("convenience_fee")
        val convenienceFee: String? = null,
        @SerializedName("total_amount")
        val totalAmount: Double? = null
    )
}
