/*
 * Opens the licence page through Navigator from the application context with an address and a
 * title, and builds it with openStarted. It checks the shown title and, through the activity's
 * view binding, the WebView's last loaded URL. A click on the card in the driver verification
 * layout must start the dashboard with a driver_fragment extra and finish the page.
 */
package com.ixlevio.webview.drivinglicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.dashboard.activity.DashboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The licence check page, opened by its Navigator route as the drivers page's "verify driver"
 * opens it: it loads the licence site, and "manage drivers" goes back to the drivers page.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingLicenseWebActivityTest extends BackendTestBase {

    @Test
    public void loadsTheLicenceSiteAndOpensTheDriversPage() {
        signIn();
        new Navigator().openDrivingLicenseWeb(RuntimeEnvironment.getApplication(), "https://parivahan.example/", "Verify driver");
        DrivingLicenseWebActivity screen = AppRunner.openStarted(DrivingLicenseWebActivity.class);
        // The title may be any shown TextView (or hint); no particular view is required.
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("Verify driver"));
        assertEquals("https://parivahan.example/", shadowOf(screen.binding.webTnc).getLastLoadedUrl());

        screen.binding.driverVerificationLayout.manageDriverCard.performClick();
        // Lets posted work run before the started intent is read.
        AppRunner.settle(screen);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("driver_fragment"));
        assertTrue(screen.isFinishing());
    }
}
