/*
 * Builds and posts system notifications for pushed messages and for download progress, registering
 * their channels on Android O and later. showAndLogNotification logs a received event and then
 * calls showPushNotification. That method wraps the push's deep link in a broadcast PendingIntent
 * to DeepLinkReceiver and posts the notification, loading an image with Glide when the push has
 * one. It then parses the meta payload into MetaData and may post an EventBus event. Every post
 * gets the system service through getNotificationManager, which registers the default channel on
 * each call.
 */
package com.ixlevio.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import app.common.ErrorReporter
import app.core.common.analytics.AnalyticsConstants
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker
import app.di.root.PgResponseValidator
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.notification.receivers.DeepLinkReceiver
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus
import java.util.Date

object LocoNotificationManager {
    private const val CHANNEL_DESCRIPTION = "This channel is used to send Important Updates and Alerts"

    const val CHANNEL_ID = "loco_notification_channel_id"
    const val CHANNEL_NAME = "Important Updates and Alerts"
    private const val DOWNLOAD_CHANNEL_DESCRIPTION = "This channel is used to notify download progress"

    const val DOWNLOAD_CHANNEL_ID = "loco_download_notification_channel_id"
    private const val DOWNLOAD_CHANNEL_NAME = "Important Downloads"
    const val KEY_PENDING_DEEPLINK = "pending_deeplink"
    /**
     * The three type codes that checkNotificationType compares against MetaData.type.
     */
    private val NOTIF_TYPE_PG_SUCCESS by lazy { 19 }
    private val NOTIF_TYPE_PG_FAILED by lazy { 20 }
    private val NOTIF_TYPE_PG_DELAYED by lazy { 21 }

    /**
     * Two builders share the same content, and notificationFP is the one passed to notify under
     * notificationId. Posting again with the same id replaces the earlier notification.
     */
    private fun buildNotification(
        intent: PendingIntent?,
        title: String? = "",
        desc: String? = "",
        notificationId: Int,
        imageUrl: String?
    ) {
        val notificationSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val largeIcon = BitmapFactory.decodeResource(LocoApplication.getInstance().resources, R.mipmap.ic_app_launcher)
        val notification = NotificationCompat.Builder(LocoApplication.getInstance(), CHANNEL_ID)
            .setLargeIcon(largeIcon)
            .setSmallIcon(getNotificationIcon())
            .setWhen(Date().time)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setOngoing(false)
            .setColor(ContextCompat.getColor(LocoApplication.getInstance(), R.color.icon_color))
            .setShowWhen(true)
            .setTicker(desc)
            .setVisibility(1)
            .setContentText(desc)
            .setPriority(2)
            .setSound(notificationSound)
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            .setContentIntent(intent)
            .setDefaults(1)

        val notificationFP = NotificationCompat.Builder(LocoApplication.getInstance(), CHANNEL_ID)
            .setLargeIcon(largeIcon)
            .setSmallIcon(getNotificationIcon())
            .setWhen(Date().time)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setTicker(desc)
            .setVisibility(1)
            .setContentText(desc)
            .setPriority(2)
            .setSound(notificationSound)
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            .setContentIntent(intent)
            .setDefaults(1)

        // An image is fetched only for a non-empty URL that is not the placeholder path; otherwise
        // the text-only notification is posted at once.
        if (!imageUrl.isNullOrEmpty() && imageUrl != "/images/original/missing.png") {
            Glide
                .with(LocoApplication.getInstance()).asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        notification.setLargeIcon(resource)
                        notificationFP.setLargeIcon(resource)
                        // BigPictureStyle shows the fetched bitmap when expanded, and
                        // bigLargeIcon(null) hides the large icon in that expanded view.
                        notification.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(resource)
                                .bigLargeIcon(null)
                        )
                        notificationFP.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(resource)
                                .bigLargeIcon(null)
                        )
                        // With an image, posting waits for Glide; if the load fails,
                        // onLoadFailed posts the text-only notification instead.
                        getNotificationManager().notify(notificationId, notificationFP.build())
                    }

                    // The bitmap is used only inside onResourceReady, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        getNotificationManager().notify(notificationId, notificationFP.build())
                    }
                })
        } else {
            getNotificationManager().notify(notificationId, notificationFP.build())
        }
    }

    /**
     * Only the three codes post NOTIFICATION_PG_RECEIVED; any other type is ignored.
     */
    private fun checkNotificationType(type: Int) {
        if (type == NOTIF_TYPE_PG_SUCCESS ||
            type == (NOTIF_TYPE_PG_FAILED) ||
            type == (NOTIF_TYPE_PG_DELAYED)
        ) {
            EventBus.getDefault()
                .post(
                    NotificationEvent("NOTIFICATION_PG_RECEIVED")
                )
        }
    }

    private fun getChannel(importance: Int, channelId: String, channelName: String, channelDesc: String): NotificationChannel {
        return NotificationChannel(channelId, channelName, importance).apply {
            description = channelDesc
        }
    }

    /**
     * Called before every notify, so the default channel exists before the first post. Creating a
     * channel that already exists does not reset the importance the user has chosen.
     */
    fun getNotificationManager(): NotificationManager {
        val notificationManager =
            LocoApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getChannel(NotificationManager.IMPORTANCE_DEFAULT, CHANNEL_ID, CHANNEL_NAME, CHANNEL_DESCRIPTION).also {
                notificationManager.createNotificationChannel(
                    it
                )
            }
        }
        return notificationManager
    }

    private fun getNotificationIcon(): Int {
        return R.drawable.ic_fp_notif
    }

    fun showAndLogNotification(notification: LocoPushNotification) {
        logNotificationReceivedEvent(notification)
        showPushNotification(notification)
    }

    private fun logNotificationReceivedEvent(notification: LocoPushNotification) {
        AnalyticsTracker.trackEvent(
            AnalyticsConstants.NOTIFICATION_RECEIVED,
            AnalyticsEventBuilder()
                .put(AnalyticsConstants.KEY_TITLE, notification.title),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    fun showPushNotification(notification: LocoPushNotification) {
        val intent = Intent(LocoApplication.getInstance(), DeepLinkReceiver::class.java).apply {
            putExtra("deeplink", notification.page)
            putExtra(AnalyticsConstants.KEY_TITLE, notification.title)
            putExtra("notification_id", notification.id)
        }
        // The request code is the current time cut to Int, keeping the low 32 bits. For example,
        // 1,700,000,000,000 ms becomes -807,049,216. Each push posted in a different millisecond
        // gets its own PendingIntent and notification id. FLAG_CANCEL_CURRENT replaces any pending
        // intent that has the same code.
        val requestCode = System.currentTimeMillis().toInt()

        val deepLinkIntent = PendingIntent.getBroadcast(
            LocoApplication.getInstance(),
            requestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The notification is posted before the meta is parsed, so an exception from Gson cannot
        // stop it from showing.
        buildNotification(deepLinkIntent, notification.title, notification.desc, requestCode, notification.imageUrl)
        // The meta string's outer delimiters are replaced with braces before parsing
        val metaData: MetaData = (
            Gson().fromJson(
                "{" + (notification.meta?.asString?.substring(1, notification.meta.asString.length - 1) ?: "") + "}",
                MetaData::class.java
            )
            )

        // Invalid meta is only reported, and processing continues to the type check.
        if (!PgResponseValidator.isMetaValid(metaData)) {
            ErrorReporter.log(metaData.toString())
        }
        // A meta string {"type":19} is stripped to "type":19 and rewrapped in braces, giving type
        // 19, which posts the event. A null meta parses "{}", so type is null and nothing is
        // posted.
        metaData.type?.toInt()?.let { checkNotificationType(it) }
    }

    /**
     * Posts an indeterminate progress notification on the download channel and returns the same
     * Notification object that was posted.
     */
    fun buildDownloadProcessNotification(title: String, notificationId: Int): Notification {
        val notification = NotificationCompat.Builder(LocoApplication.getInstance(), DOWNLOAD_CHANNEL_ID)
            .setProgress(0, 0, true)
            .setContentTitle(title)
            .setSmallIcon(getNotificationIcon())
            .setPriority(2)
            .build()
        // The download channel uses high importance, unlike the default channel, and is registered
        // before the notify call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getChannel(NotificationManager.IMPORTANCE_HIGH, DOWNLOAD_CHANNEL_ID, DOWNLOAD_CHANNEL_NAME, DOWNLOAD_CHANNEL_DESCRIPTION).apply {
                getNotificationManager().createNotificationChannel(this)
            }
        }
        getNotificationManager().notify(notificationId, notification)
        return notification
    }
}
