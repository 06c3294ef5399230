/*
 * Handles Firebase Cloud Messaging data messages and token refreshes. Each data message is turned
 * into a LocoPushNotification through Gson. It is shown only when the user is logged in, has a
 * title or description, and has a page. Otherwise it is marked failed with a reason, and the
 * outcome is stored as a NotificationEvent row either way. On a new token, stored rows are sent
 * with the device id and the table is cleared. The send time is then recorded and the token saved;
 * for logged-in users it is also registered.
 */
package com.ixlevio.notification.fcm

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.LocoNotificationManager
import com.ixlevio.notification.LocoPushNotification
import com.ixlevio.notification.model.FailureReasons
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.NotificationEventDao
import com.ixlevio.notification.model.NotificationStatusEnum
import com.ixlevio.onboarding.analytics.AnalyticsTracker
import app.common.ErrorReporter
import app.di2.ServiceLocator
import app.map.marker.DeviceUtil
import app.map.marker.UserSession
import app.notification.FcmTokenManager
import app.prefs.PreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocoFcmListenerService : FirebaseMessagingService() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var fcmHttpApiService: FcmTokenManager

    @Inject
    lateinit var userUtil: UserSession

    //Non-deleting Prefs
    val nonDeletingPrefs = PreferenceStore.getNonDeleting()

    /**
     * Null until the first onNewToken run assigns it; onMessageReceived opens its own DAO instead
     * of using this field.
     */
    var notificationEventDao: NotificationEventDao? = null

    init {
        // Injection runs at construction, so the lateinit fields are set before any callback reads
        // them; reading one earlier would throw.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        AnalyticsTracker.logEvent("Notification_Received")
        // A message whose data map is empty writes no row and is only counted by the analytics
        // event above.
        if (message.data.isNotEmpty()) {
            "Message data payload: " + message.data
            val messageData = message.data

            val jsonString: String
            try {
                // The string-keyed data map goes to JSON and back so Gson can fill
                // LocoPushNotification by field name; the JSON also becomes the crash report text
                // below.
                jsonString = gson.toJson(messageData)
                val notification = gson.fromJson(jsonString, LocoPushNotification::class.java)

                // Starts as received with no failure reason; the branches below overwrite both on
                // failure.
                val notificationEventToInsert = NotificationEvent(
                        id = notification.id,
                        state = NotificationStatusEnum.RECIEVED.status,
                        failure_reason = null
                )

                //check if user is logged in
                if (userUtil.isLoggedIn()) {
                    // Either a title or a description is enough; both null or blank counts as a
                    // failure.
                    if (!notification.title.isNullOrBlank()
                            || !notification.desc.isNullOrBlank()
                    ) {
                        val page = notification.page
                        // Uses isNullOrEmpty, so a whitespace-only page such as " " still passes
                        // and is shown.
                        if (!page.isNullOrEmpty()) {
                            LocoNotificationManager.showAndLogNotification(notification)
                        } else {
                            notificationEventToInsert.apply {
                                state = NotificationStatusEnum.FAILED.status
                                failure_reason = FailureReasons.PAGE_IS_BLANK.reason
                            }
                        }
                    } else {
                        ErrorReporter.recordException(RuntimeException(jsonString))
                        notificationEventToInsert.apply {
                            state = NotificationStatusEnum.FAILED.status
                            failure_reason = FailureReasons.TITLE_OR_DECS_IS_NULL.reason
                        }
                    }
                } else {
                    notificationEventToInsert.apply {
                        state = NotificationStatusEnum.FAILED.status
                        failure_reason = FailureReasons.USER_IS_NOT_LOGGED_IN.reason
                    }
                }
                // The row is inserted for the shown case and every failure case alike.
                AppDatabase.getInstance(LocoApplication.getInstance())
                        .notificationEventDao()
                        .insertAll(notificationEventToInsert)
            } catch (e: Exception) {
                // Errors from parsing, showing or inserting are reported and swallowed, so no row
                // is written for that message.
                e.printStackTrace()
                ErrorReporter.reportException(e)
            }
        }
    }

    @SuppressLint("HardwareIds")
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The work runs in a GlobalScope coroutine, so onNewToken returns before the upload,
        // deletion or registration finish.
        GlobalScope.launch {
            notificationEventDao =
                    AppDatabase.getInstance(baseContext).notificationEventDao()

            notificationEventDao?.let {
                // All stored rows are read with getAll and sent with the device id, with an empty
                // callback.
                fcmHttpApiService.sendNotificationEvents(
                        {},
                        NotificationEventDTO(
                                DeviceUtil.getDeviceId(),
                                it.getAll()
                        ))
            }
            // Clears the table after the send call returns, so later messages start a fresh batch.
            notificationEventDao?.deleteAll()
            fcmHttpApiService.setNotificationEventsUpdateTimestamp(System.currentTimeMillis())
            // Saved before the login check, so the token is kept even for logged-out users or when
            // it is empty.
            nonDeletingPrefs.putStringNonDeleting("fcm_token", token)
            if (userUtil.isLoggedIn()) {
                // An empty token is reported rather than registered.
                if (token.isNotEmpty()) {
                    fcmHttpApiService.registerDeviceToken(token)
                } else {
                    ErrorReporter.reportException(TokenEmptyException("FCM Generated Empty Token"))
                }
            }
        }
    }

    companion object

}
