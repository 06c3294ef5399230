/*
 * Gson request body that identifies the device: its id from DeviceUtil plus Build.MODEL and
 * Build.BRAND, all filled in by default values when the object is constructed.
 */
package consent.model

import android.os.Build
import app.map.marker.DeviceUtil
import com.google.gson.annotations.SerializedName

data class ConsentRequest(
        @SerializedName("device_identifier")
        private val deviceId : String = DeviceUtil.getDeviceId(),
        @SerializedName("model")
        private val model : String = Build.MODEL,
        @SerializedName("brand")
        private val brand : String = Build.BRAND
)
