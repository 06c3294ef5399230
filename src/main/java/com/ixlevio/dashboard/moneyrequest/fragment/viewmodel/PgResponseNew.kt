/*
 * Gson maps the preferences JSON onto these nested data classes. Every field is nullable with a
 * default, so a missing key leaves null instead of failing the parse.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the payment-gateway preferences: wallet balance, gateway status and limits, the
 * last transaction, and the account details to pay into (index 0 the UPI entry, index 1 the bank
 * entry).
 */
data class PgResponseNew(
    @SerializedName("account_details")
    val accountDetails: List<AccountDetail>? = null,
    @SerializedName("last_txn_details")
    val lastTxnDetails: LastTxnDetails? = null,
    @SerializedName("pg_daily_limit")
    val pgDailyLimit: Double? = null,
    @SerializedName("pg_status")
    val pgStatus: Int? = null,
    @SerializedName("pg_support_phone")
    val pgSupportPhone: String? = null,
    @SerializedName("pg_transferrable_amount")
    val pgTransferrableAmount: Double? = null,
    @SerializedName("yap_account_balance")
    val yapAccountBalance: Double? = null,
    @SerializedName("all_modes_disabled")
    val allModesDisabled: Boolean? = null
) {
    /**
     * One titled entry of accountDetails; which entry is which depends only on its position in the
     * list.
     */
    data class AccountDetail(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("content")
        val content: Content? = null
    )

    /**
     * Both account entries share this shape, so any field may be null for a given entry.
     */
    data class Content(
        @SerializedName("active")
        val active: Boolean? = null,
        @SerializedName("account_name")
        val accountName: String? = null,
        @SerializedName("account_number")
        val accountNumber: String? = null,
        @SerializedName("account_type")
        val accountType: String? = null,
        @SerializedName("bank_name")
        val bankName: String? = null,
        @SerializedName("ifsc_code")
        val ifscCode: String? = null,
        @SerializedName("upi_address")
        val upiAddress: String? = null
    )

    /**
     * Both values are null when the reply has no last_txn_details or leaves a key out.
     */
    data class LastTxnDetails(
        @SerializedName("processing")
        val processing: Boolean? = null,
        @SerializedName("amount")
        val amount: Double? = null
    )
}
