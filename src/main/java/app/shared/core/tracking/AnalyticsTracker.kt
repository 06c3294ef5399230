/*
 * Sends a "Wallet_Refreshed" event with the wallet type. The call names
 * app.analytics3.AnalyticsTracker in full because this object has the same simple name.
 */
package app.shared.core.tracking

import app.analytics3.AnalyticsEventBuilder

/** Wallet analytics: which wallet type the user refreshed. */
object AnalyticsTracker {

    @JvmStatic
    fun trackType(walletType: String?) {
        app.analytics3.AnalyticsTracker.trackEvent("Wallet_Refreshed", AnalyticsEventBuilder().putString("wallet_type", walletType))
    }
}
