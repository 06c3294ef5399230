/*
 * Gson nested data classes. Both enabled and disabled reuse Enabled.Method for their rows, and
 * every field is nullable, so an absent key leaves null.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the fees for an amount: the payment methods that can be used and those that
 * can't (with the AddMoneyLimitWarning code and amount that explain why), and the gateway page.
 */
data class ConvenienceFeeResponse(
    @SerializedName("payment_methods")
    val paymentMethods: PaymentMethods? = null,
    @SerializedName("request_url")
    val requestUrl: String? = null
) {
    /**
     * Splits the methods into usable and refused groups. Either group can be null when the reply
     * omits it.
     */
    data class PaymentMethods(
        @SerializedName("enabled")
        val enabled: Enabled? = null,
        @SerializedName("disabled")
        val disabled: Disabled? = null
    ) {
        data class Enabled(
            @SerializedName("methods")
            val methods: List<Method>? = null
        ) {
            /**
             * One payment method row, the type passed to ItemSelectListener.
             */
            data class Method(
                @SerializedName("payment_method_title")
                val paymentMethodTitle: String? = null,
                @SerializedName("payment_method_sub_title")
                val paymentMethodSubTitle: String? = null,
                @SerializedName("fee_amount")
                val feeAmount: Double? = null
            )
        }

        /**
         * The refused methods share one amount and one error code; neither is given per method.
         */
        data class Disabled(
            @SerializedName("methods")
            val methods: List<Enabled.Method>? = null,
            @SerializedName("amount")
            val amount: Double? = null,
            @SerializedName("error_code")
            val errorCode: Int? = null
        )
    }
}
