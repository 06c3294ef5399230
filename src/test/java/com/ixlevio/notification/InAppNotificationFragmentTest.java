/*
 * Drives the start-up path against the fake backend. The in-app flag is added to the feature list,
 * then sign-in, network, permissions and app data run in that order. The landing screen is opened
 * only after InAppNotifState reports screen 0 as eligible. Clicking the banner's action button
 * must remove the campaign text from the laid-out views and set the shared dismissed flag.
 */
package com.ixlevio.notification;

import static org.junit.Assert.assertTrue;

import android.view.View;
import app.core.search.inject.InAppNotifState;
import com.ixlevio.R;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * The in-app campaign as the start-up data load brings it (DashboardRepository.loadCampaign), with
 * its feature on: the home tab, one of its trigger screens, shows it, and OK dismisses it.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppNotificationFragmentTest extends LandingTestBase {

    @Test
    public void theHomeTabShowsTheCampaignUntilItIsDismissed() {
        backend.data("features").getAsJsonObject().getAsJsonArray("features").add("general_in_app_notif");
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        // Opening the landing screen before this wait could race the data load and find no
        // campaign to show.
        await("the campaign", () -> InAppNotifState.INSTANCE.isEligibleForScreen(0));
        LandingActivity screen = openLanding();
        awaitTexts(screen, "Fleet week: 10% off renewals");

        View banner = screen.findViewById(R.id.inAppNotifContainer);
        banner.findViewById(R.id.action_button).performClick();
        await("the banner gone", () -> !AppRunner.laidOutTexts(screen).contains("Fleet week: 10% off renewals"));
        assertTrue(InAppNotifState.INSTANCE.getNotifDismissed());
    }
}
