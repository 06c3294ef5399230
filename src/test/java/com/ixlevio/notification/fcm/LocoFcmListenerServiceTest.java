/*
 * Exercises the push path through LocoFcmListenerService, DeepLinkReceiver and NotificationWorker,
 * with Robolectric shadows recording notifications and activity starts. Each test signs in, builds
 * the service directly and calls onMessageReceived with a data-only RemoteMessage, then inspects
 * what the shadows recorded. The receiver is called by hand with the intent saved inside the
 * notification's PendingIntent, so no real broadcast is sent. With a foreground activity set up, a
 * tap opens the page's screen. Without one, it starts the splash and stores the link.
 */
package com.ixlevio.notification.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import app.di2.BackendTestBase;
import com.google.firebase.messaging.RemoteMessage;
import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.notification.NotificationWorker;
import com.ixlevio.notification.receivers.DeepLinkReceiver;
import app.prefs.PreferenceStore;
import com.ixlevio.requestform.RequestFormActivity;
import com.ixlevio.splash.SplashActivity;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message as Firebase hands it to the app's messaging service: it posts a notification
 * with the message's title and text, and tapping it (its broadcast reaching DeepLinkReceiver)
 * while the app is open opens the screen the message's page names. The message is recorded, and
 * NotificationWorker later sends the recorded events to the server and clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class LocoFcmListenerServiceTest extends BackendTestBase {

    @Test
    public void aMessageShowsANotificationThatOpensItsPage() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Built before the message and the tap so the receiver takes the open-app route; the third
        // test leaves this out and gets the splash instead.
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the app is in the foreground
        LocoFcmListenerService service = Robolectric.buildService(LocoFcmListenerService.class).create().get();
        // Only the data map is set, so the service builds everything from its id, title, desc,
        // page and ts keys.
        service.onMessageReceived(new RemoteMessage.Builder("fleet@fcm.googleapis.com").setData(Map.of(
                "id", "7", "title", "Get GPS for your fleet", "desc", "Ask for a quote today",
                "page", "https://fleet.example/market", "ts", "1765600000")).build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected; a second post from the same message would fail
        // this size check.
        assertEquals(1, shown.size());
        assertEquals("Get GPS for your fleet", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Ask for a quote today", shadowOf(shown.get(0)).getContentText().toString());

        assertTrue(shadowOf(shown.get(0).contentIntent).isImmutable()); // required when targeting Android 12+
        // The intent wrapped in the PendingIntent is read back and handed to the receiver as if
        // the system had delivered the tap.
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        new DeepLinkReceiver().onReceive(app, tapped);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The page URL is expected as the started intent's data, with RequestFormActivity as the
        // target for this page.
        assertEquals(RequestFormActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://fleet.example/market", opened.getDataString());
    }

    @Test
    public void theWorkerSendsTheRecordedEventsAndClearsThem() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // This message carries no desc key; the test only needs it recorded, not shown.
        Robolectric.buildService(LocoFcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("fleet@fcm.googleapis.com").setData(Map.of(
                        "id", "8", "title", "Toll tag dispatched", "page", "https://fleet.example/taltazo", "ts", "1765600000")).build());

        // doWork runs synchronously on a fresh worker and must return true; the await lets the
        // backend's notifications/events store fill and the notification event table in
        // AppDatabase empty after it returns.
        assertTrue(new NotificationWorker(app).doWork());
        await("the events sent and cleared", () -> backend.data("notifications/events").toString().contains("\"id\":8")
                && AppDatabase.getInstance(app).notificationEventDao().getAll().isEmpty());
    }

    @Test
    public void aTapWhileTheAppIsClosedKeepsTheLinkAndStartsFromTheSplash() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The intent is built as the notification would carry it, with deeplink and
        // notification_id extras, and no activity is running, so the app counts as closed.
        Intent tap = new Intent(app, DeepLinkReceiver.class)
                .putExtra("deeplink", "https://fleet.example/market").putExtra("notification_id", 9);
        new DeepLinkReceiver().onReceive(app, tap);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The null default makes a missing pending_deeplink key fail the comparison instead of
        // matching.
        assertEquals("https://fleet.example/market", PreferenceStore.getDefault().getString("pending_deeplink", null));
    }
}
