/*
 * Shared status names and one logging call for the analytics of the payment gateway screens.
 */
package com.ixlevio.dashboard.moneyrequest

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

/** Analytics of the payment gateway screens: the status values and the load-money click. */
object PgEvents {
    /**
     * Plain text values, so reports must match them exactly.
     */
    const val VALUE_PROCESSING = "processing"
    const val VALUE_SUCCESS = "success"
    const val VALUE_FAILED = "failed"

    /** Logs a tap on the load-money button with its AddMoneyErrorCode value and the amount. */
    @JvmStatic
    fun sendLoadMoneyClick(errorCode: Int, amount: String?) {
        // Sent only to the Flurry service. The amount is logged as the given string, unparsed, and
        // may be null.
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.AnalyticsKeys.loadMoneyClicked(),
            AnalyticsEventBuilder().put("error_code", errorCode).put("amount", amount),
            AnalyticsTracker.Service2.FLURRY
        )
    }
}
