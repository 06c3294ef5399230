/*
 * Registers and deletes this device's push token with the backend, uploads notification events,
 * and tracks two freshness times. registerDeviceToken gathers device, screen, stored location and
 * network details into a config and passes it to registerDeviceId, whose successful response
 * stamps the time that isFcmTokenFresh checks against one day. Notification event freshness uses a
 * separate time in the default store with a 12-hour window, while the token time sits in the
 * non-deleting store. Deletion results go out on the EventBus.
 */
package app.notification

import android.content.Context
import android.os.Build
import app.callback.ActionCallback
import app.di.otp.GeofenceException
import app.map.marker.DeviceUtil
import app.network.ConnectionUtils
import app.network.callback.RetryingCallback
import app.prefs.PreferenceStore
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.RegisterFCMDeviceIdConfig
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FcmTokenManager @Inject constructor(private val httpApiService: HttpApiService) {
    /**
     * Must be assigned before registerDeviceToken runs, because the screen height and network
     * lookups read it; otherwise an uninitialized property exception is thrown.
     */
    lateinit var context : Context
    /**
     * Holds the token update time and the last known location.
     */
    val preferences: PreferenceStore = PreferenceStore.getNonDeleting()

    fun deleteFcmToken() {
        httpApiService.deleteFCMToken(DeviceUtil.getDeviceId()).enqueue(DeleteTokenCallback())
    }

    fun isNotificationEventsFresh(): Boolean {
        // A never-set time defaults to 0, so the difference equals the current epoch millis and
        // the result is false. Saved at 08:00, it is true at 19:59 and false from 20:00, since the
        // check is strictly less than.
        return (System.currentTimeMillis() - PreferenceStore.getDefault().getLong("notification_events_update_timestamp", 0)) < TimeUnit.HOURS.toMillis(12)
    }

    fun isFcmTokenFresh(): Boolean {
        // Same rule with a one-day window: saved at 09:00 on one day, it turns false at 09:00 the
        // next.
        return (System.currentTimeMillis() - preferences.getLong("last_fcm_update_timestamp", 0)) < TimeUnit.DAYS.toMillis(1)
    }

    private class DeleteTokenCallback : RetryingCallback<ResponseBody>() {
        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The body may be null; it is passed as the event payload unchanged.
            EventBus.getDefault().post(GeofenceException("delete_fcm_id", response.body()))
        }

        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            // Failures use a different tag from success, so subscribers can tell the two apart.
            EventBus.getDefault().post(GeofenceException("DELETE_FCM_ID_FAILURE", t.message))
        }

    }

    fun registerDeviceId(registerFCMDeviceIdConfig: RegisterFCMDeviceIdConfig) {
        httpApiService.registerDeviceIdToken(registerFCMDeviceIdConfig).enqueue(object: RetryingCallback<ResponseBody>(){
            override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The timestamp is saved only on success, so isFcmTokenFresh keeps returning false
                // until registration goes through.
                setLastFcmUpdateTimestamp(System.currentTimeMillis())
            }

            override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            }

        })
    }

    private class SendEventsCallback(private val callback: ActionCallback) : RetryingCallback<ResponseBody>() {
        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The caller's callback runs only on success; on failure it is never called.
            callback.run()
        }

        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {

        }

    }

    fun sendNotificationEvents(callback: ActionCallback, notificationEventDTO: NotificationEventDTO) {
        // An empty event list sends no request and never runs the callback.
        if (notificationEventDTO.notificationEvents.isNotEmpty()) {
            httpApiService.sendNotificationEvents(notificationEventDTO).enqueue(SendEventsCallback(callback))
        }
    }

    fun registerDeviceToken(token: String) {
        val macAddress: String = DeviceUtil.getDeviceId()
        // osVersion is the SDK level as text, for example "34", kept separate from androidVersion.
        val androidVersion: String = DeviceUtil.getFixedCode().toString()
        val osVersion: String = Build.VERSION.SDK_INT.toString()
        val config = RegisterFCMDeviceIdConfig()
        config.setAndroidVersion(androidVersion)
        config.setDeviceToken(token)
        config.setMacAddress(macAddress)
        config.setOsVersion(osVersion)
        config.setBrand(DeviceUtil.getBrand())
        config.setProduct(DeviceUtil.getProduct())
        config.setModel(DeviceUtil.getModel())
        // Produces text such as "1080X2340", width first.
        config.setScreenSize(DeviceUtil.getScreenWidth().toString() + "X" + DeviceUtil.getScreenHeight(context))
        config.setManufacturer(DeviceUtil.getManufacturer())

        // Null when no location has been stored yet.
        config.setLocation(preferences.getString("last_known_location", null))
        config.setNetworkProvider(ConnectionUtils.getNetworkProvider(context))
        config.setNetworkType(ConnectionUtils.getNetworkType(context))
        registerDeviceId(config)
    }

    fun setLastFcmUpdateTimestamp(timestamp: Long) {
        preferences.putLong("last_fcm_update_timestamp", timestamp)
    }

    fun setNotificationEventsUpdateTimestamp(timestamp: Long) {
        PreferenceStore.getDefault().putLong("notification_events_update_timestamp", timestamp)
    }

    companion object
}
