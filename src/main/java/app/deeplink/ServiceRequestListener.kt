/*
 * Posts every link, including a null one, as a service_request event with no checks.
 */
package app.deeplink

import android.net.Uri
import org.greenrobot.eventbus.EventBus

class ServiceRequestListener : DeeplinkListener {
    override fun onLink(deepLink: Uri?) {
        EventBus.getDefault().post(DeeplinkEvent("service_request", deepLink))
    }
}
