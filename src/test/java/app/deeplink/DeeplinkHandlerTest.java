/*
 * Robolectric tests that call Navigator.openDeeplink with the application as context and read the
 * recorded start from the application's shadow. Robolectric only records the start, so the tests
 * build the activity from that intent themselves and settle it before reading its texts.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.webview.WebViewActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * An app link handed to the app's link route (Navigator.openDeeplink, as banners and tapped
 * notifications do): a vehicle link opens that vehicle's screen; a web link, passed on by the link
 * router (DeeplinkRouter), opens its page in the app's web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkHandlerTest extends BackendTestBase {

    @Test
    public void aVehicleLinkOpensThatVehicle() throws Exception {
        signIn();
        // Vehicles are cached first so the vehicle screen started for vehicle_id=2 has data to
        // show.
        cacheVehicles();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openDeeplink(app, "https://fleet.example/vehicle?vehicle_id=2");

        // getNextStartedActivity consumes the recorded start. It returns null if nothing was
        // started, and the next line then throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VehicleDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(VehicleDetailActivity.class, started).setup().get();
        AppRunner.settle(screen);
        // The visible texts double as the failure message, so a failure shows what the screen
        // held.
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("MH12AB1002"));
    }

    /** A web link the app's own web screen opens: the link router hands it the page and its title. */
    @Test
    public void aWebLinkOpensItsPageInTheAppsWebScreen() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The page URL points at the test backend, so the web screen is asked to load an address
        // the test controls.
        String page = backend.baseUrl() + "help";
        // Uri.encode escapes the nested URL, so its slashes and query characters stay inside the
        // url parameter and do not split the outer link.
        new Navigator().openDeeplink(app, "https://fleet.example/web?handler=app&title=Help&url=" + Uri.encode(page));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        AppRunner.settle(screen);
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("Help"));
        // getLastLoadedUrl reports the last URL handed to the WebView, so equality shows the
        // decoded url parameter arrived unchanged.
        assertEquals(page, shadowOf((WebView) screen.findViewById(R.id.web_tnc)).getLastLoadedUrl());
    }
}
