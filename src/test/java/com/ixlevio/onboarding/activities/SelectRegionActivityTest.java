/*
 * Sets up what a sign-up would leave behind: the backend's regions, copied as JSON into
 * KEY_REGIONS. It then opens the region screen through Navigator.openSelectRegion. Clicking the
 * first row must send its code to the backend's user/region and record the region's name and a
 * shown flag in the default preference store.
 */
package com.ixlevio.onboarding.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The region choice as OnboardingNavigator opens it after a sign-up (Navigator.openSelectRegion,
 * with the regions the sign-up stored): the backend's regions, and a tap on one saving it on the
 * backend and going on with the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectRegionActivityTest extends BackendTestBase {

    @Test
    public void listsTheRegionsAndSavesTheChosenOne() {
        signIn();
        // The screen reads its list from this stored string, as the sign-up would have saved it.
        PreferenceStore.getDefault().putString("KEY_REGIONS", backend.data("regions").toString());
        new Navigator().openSelectRegion(RuntimeEnvironment.getApplication());
        SelectRegionActivity screen = AppRunner.openStarted(SelectRegionActivity.class);
        awaitTexts(screen, "India", "United Arab Emirates");

        ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // peekNextStartedActivity leaves the intent queued; the next screen starting marks the
        // choice as handled, and only then are the stores checked.
        await("the next step", () -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals("IN", backend.data("user/region").getAsString());
        assertEquals("India", PreferenceStore.getDefault().getString("USER_REGION_NAME", ""));
        assertTrue(PreferenceStore.getDefault().getBoolean("IS_REGION_SHOWN", false));
    }
}
