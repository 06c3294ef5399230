/*
 * Posts every link as a vehicle_detail event on the default EventBus, with no filtering. A null
 * link is posted as well.
 */
package app.deeplink

import android.net.Uri
import org.greenrobot.eventbus.EventBus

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
