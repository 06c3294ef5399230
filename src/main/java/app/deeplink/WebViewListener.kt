/*
 * Posts every link unconditionally, null included, as a web_view event on the default EventBus.
 */
package app.deeplink

import android.net.Uri
import org.greenrobot.eventbus.EventBus

class WebViewListener : DeeplinkListener {
    override fun onLink(deepLink: Uri?) {
        EventBus.getDefault().post(
            DeeplinkEvent(
                "web_view",
                deepLink
            )
        )
    }
}
