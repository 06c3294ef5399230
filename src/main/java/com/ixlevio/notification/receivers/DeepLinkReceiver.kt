/*
 * Handles the broadcast for an opened notification by recording the open, logging it and routing
 * its deeplink. A valid notification id gets an OPENED event stored in the database on a
 * coroutine, without waiting for the insert. The deeplink is shown in place while the app is in
 * the foreground. Otherwise it is saved under pending_deeplink and the splash screen opens.
 */
package com.ixlevio.notification.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.prefs.PreferenceStore
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.NotificationDataUtil
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationStatusEnum
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeepLinkReceiver : BroadcastReceiver() {

    @Inject
    lateinit var activityNavigator: Navigator

    override fun onReceive(context: Context?, intent: Intent?) {

        intent?.let {
            // -1 is the default for a missing extra, so an intent without an id records no event.
            val id = it.getIntExtra("notification_id", -1)
            if (id != -1) {
                context?.let {
                    GlobalScope.launch {
                        var notificationEvent =
                            NotificationEvent(id, NotificationStatusEnum.OPENED.status, null)
                        AppDatabase.getInstance(it).getNotificationDao()
                            .insertAll(notificationEvent)
                    }
                }
            }
        }

        /**
         * logging the analytics event for notification opened
         */
        NotificationDataUtil.logNotificationOpenedEvent(intent)
        // Injection has to happen before activityNavigator is read below, because reading an unset
        // lateinit property throws.
        ServiceLocator.getInstance().appComponent.inject(this)
        val deeplink = intent?.getStringExtra("deeplink")
        if(LocoApplication.getInstance().isForeground) {
            activityNavigator.showMessage(context, deeplink)
        } else {
            PreferenceStore.getDefault().putString("pending_deeplink",deeplink)
            activityNavigator.openSplash(context)
        }
    }

    companion object
}
