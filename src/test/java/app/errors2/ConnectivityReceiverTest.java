/*
 * Checks ConnectivityReceiver without the backend base. The test registers the receiver for
 * CONNECTIVITY_ACTION with a listener that records each callback. It then changes the active
 * network's capabilities through Robolectric's shadow, first with the internet capability and then
 * with none, and broadcasts after each change. The listener must report connected and then
 * disconnected, in that order.
 */
package app.errors2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The connectivity receiver registered for network changes, as the geofence list registers it:
 * each change broadcast tells its listener whether the internet is reachable now.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    @Test
    @SuppressWarnings("deprecation")
    public void eachNetworkChangeTellsTheListenerWhetherTheInternetIsThere() {
        Application app = RuntimeEnvironment.getApplication();
        // The list keeps the calls in order, so the final assert checks the sequence and not just
        // that each call happened.
        List<String> calls = new ArrayList<>();
        app.registerReceiver(new ConnectivityReceiver(new ConnectivityListener() {
            @Override
            public void onConnected() {
                calls.add("connected");
            }

            @Override
            public void onDisconnected() {
                calls.add("disconnected");
            }
        }), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);

        // The shadow builds empty capabilities. Adding NET_CAPABILITY_INTERNET makes the active
        // network report internet access.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper. Idling it runs onReceive now, before the
        // capabilities change, so each broadcast sees its own network state.
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh capabilities object without any capability makes the same active network report
        // no internet.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // An exact list match also fails on extra or repeated callbacks.
        assertEquals(List.of("connected", "disconnected"), calls);
    }
}
