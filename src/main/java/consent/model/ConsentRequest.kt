package consent.model

import android.os.Build
import app.map.marker.DeviceUtil
import f.h.e.s.c_2

/**
 * Defaults are read at construction time, so a new instance always carries the current device's
 * values.
 */
data class ConsentRequest(
        @c_2("device_identifier")
        private val deviceId : String = DeviceUtil.getDeviceId(),
        @c_2("model")
        private val model : String = Build.MODEL,
        @c_2("brand")
        private val brand : String = Build.BRAND
)
