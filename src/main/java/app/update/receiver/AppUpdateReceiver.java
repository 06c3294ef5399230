/*
 * Broadcast receiver that, only while a network connection is present, passes the received intent
 * to AppUpdateIntentService as job work under job id 100; without a connection the broadcast is
 * dropped.
 */
package app.update.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.common.async.AppUpdateIntentService;

import app.network.ConnectionUtils;

public class AppUpdateReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectionUtils.isConnected()) {
            try {
                // Work is enqueued with the application instance rather than the receiver's
                // context.
                JobIntentService.enqueueWork(LocoApplication.getInstance(), AppUpdateIntentService.class, 100, intent);
            } catch (Exception e) {
                // Failures to schedule the update work are ignored.
            }
        }
    }
}
