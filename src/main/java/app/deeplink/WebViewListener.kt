package app.deeplink

import android.net.Uri
import o.a.a.EventBus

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
