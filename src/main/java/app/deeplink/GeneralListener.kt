/*
 * Turns a general link into a single DeeplinkEvent on the default EventBus. The event name is
 * chosen by the first path substring that matches. A home-tab path is further split by its screen
 * query parameter. Anything unmatched, including a null link, is posted as other_deeplink.
 */
package app.deeplink

import android.net.Uri
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import org.greenrobot.eventbus.EventBus

class GeneralListener : DeeplinkListener {

    override fun onLink(deepLink: Uri?) {
        EventBus.getDefault().post(
                when {
                    deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.hometab_deeplink_path)) == true -> {
                        when {
                            // A missing screen parameter is null, and the null-safe equals returns
                            // false for it, so the event becomes home_tab.
                            deepLink.getQueryParameter("screen")
                                    .equals(LocoApplication.getInstance().getString(R.string.taltazo_list_deeplink_path)) -> {
                                DeeplinkEvent(
                                        "taltazo_list",
                                        deepLink
                                )
                            }

                            else -> {
                                DeeplinkEvent(
                                        "home_tab",
                                        deepLink
                                )
                            }
                        }
                    }
                    // These checks run only after the home-tab check has failed. A path that
                    // contains both strings therefore yields a home-tab event.
                    deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.service_dialog_deeplink_path)) == true ->
                        DeeplinkEvent(
                                "service_dailog",
                                deepLink
                        )


                    deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.deeplink_apply_taltazo)) == true ->
                        DeeplinkEvent(
                                "apply_taltazo_payment_status",
                                deepLink
                        )

                    deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.deeplink_buy_taltazo)) == true ->
                        DeeplinkEvent(
                                "deeplink_buy_taltazo",
                                deepLink
                        )
                    else ->
                        DeeplinkEvent(
                                "other_deeplink",
                                deepLink
                        )
                }
        )
    }
}
