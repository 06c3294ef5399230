/*
 * Posts one of two events for a wallet link, depending on its screen query parameter.
 */
package app.deeplink

import android.net.Uri
import org.greenrobot.eventbus.EventBus

class WalletListener : DeeplinkListener {
    override fun onLink(deepLink: Uri?) {
        // A null link or a missing parameter makes the null-safe equals return false, so such
        // links become wallet_passbook.
        if (deepLink?.getQueryParameter("screen")
                .equals("load_money_request_page")
        ) {
            EventBus.getDefault().post(
                DeeplinkEvent(
                    "load_money_request",
                    deepLink
                )
            )
        } else {
            EventBus.getDefault().post(
                DeeplinkEvent(
                    "wallet_passbook",
                    deepLink
                )
            )
        }
    }
}
