package app.deeplink

import android.net.Uri
import o.a.a.EventBus

class ServiceRequestListener : DeeplinkListener {
    override fun onLink(deepLink: Uri?) {
        EventBus.getDefault().post(DeeplinkEvent("service_request", deepLink))
    }
}
