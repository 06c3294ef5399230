/*
 * Reads every stored event from the database and hands them to FcmTokenManager, tagged with the
 * device id. The success callback clears the table and stamps the send time.
 */
package com.ixlevio.notification

import android.content.Context
import app.di2.ServiceLocator
import app.map.marker.DeviceUtil
import app.notification.FcmTokenManager
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.model.NotificationEventDTO

/**
 * Background job that sends the stored push-notification events (received, opened, failed) to the
 * server; they are deleted, and the send time recorded, only once the server has them.
 */
class NotificationWorker(private val context: Context) {

    lateinit var fcmTokenManager: FcmTokenManager

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectNotificationWorker(this)
    }

    /** Sends the stored events if there are any; returns whether anything was sent. */
    fun doWork(): Boolean {
        val dao = AppDatabase.getInstance(context).notificationEventDao()
        val events = dao.getAll()
        // An empty table means no request at all and a false result.
        if (events.isEmpty()) return false
        fcmTokenManager.sendNotificationEvents({
            dao.deleteAll()
            fcmTokenManager.setNotificationEventsUpdateTimestamp(System.currentTimeMillis())
        }, NotificationEventDTO(DeviceUtil.getDeviceId(), events))
        // True only says that events were handed over; whether the server took them shows in the
        // callback.
        return true
    }
}
