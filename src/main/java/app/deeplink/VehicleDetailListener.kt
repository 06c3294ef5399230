package app.deeplink

import android.net.Uri
import o.a.a.EventBus

class VehicleDetailListener : DeeplinkListener {
    override fun onLink(deepLink: Uri?) {
        EventBus.getDefault().post(
            DeeplinkEvent(
                "vehicle_detail",
                deepLink
            )
        )
    }
}
