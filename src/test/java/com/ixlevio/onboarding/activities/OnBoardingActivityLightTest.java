/*
 * Drives feature gating and onboarding together. Two onboarding features are added to the fake
 * backend's feature list, feature gating is reloaded through DashboardRepository, and the test
 * waits on its callback before opening the onboarding screen. The single continue button reads
 * Next on the first card and Done on the last. Its second click must start the splash and set
 * is_on_boarding_show in the non-deleting store. Because the loaded features land in FeatureGate's
 * singleton, its featureResponse field is read before the load and written back after the test
 * through reflection.
 */
package com.ixlevio.onboarding.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import app.core.search.inject.FeatureGate;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.google.gson.JsonArray;
import com.ixlevio.R;
import com.ixlevio.splash.SplashActivity;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The onboarding cards as OnboardingNavigator opens them when the backend enables onboarding
 * features (Navigator.openOnboarding): one card per enabled feature, Next to the last card, and
 * Done restarting the app from the splash with onboarding marked as seen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityLightTest extends BackendTestBase {
    /**
     * FeatureGate's featureResponse as it stood before the load; if the test fails before reading
     * it, it stays null and restoreFeatures writes that null back.
     */
    private Object featuresBefore;

    @Test
    public void showsTheEnabledCardsAndDoneRestartsFromTheSplash() throws Exception {
        signIn();
        featuresBefore = featureResponse().get(FeatureGate.Companion.getInstance());
        JsonArray features = backend.data("features/features").getAsJsonArray();
        features.add("onboarding_gps");
        features.add("onboarding_insurance");
        // A one-element array lets the callback lambda set a flag that the await reads, since a
        // captured local must be effectively final.
        boolean[] loaded = new boolean[1];
        deps.getDashboardRepository().loadFeatureGating(() -> loaded[0] = true);
        await("the features", () -> loaded[0]);

        new Navigator().openOnboarding(RuntimeEnvironment.getApplication());
        OnBoardingActivityLight screen = AppRunner.openStarted(OnBoardingActivityLight.class);
        // Two enabled features give two cards: GPS with Next first, then Insurance with Done.
        awaitTexts(screen, "GPS", "Next");
        TextView button = screen.findViewById(R.id.continue_button);
        button.performClick();
        awaitTexts(screen, "Insurance", "Done");

        button.performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceStore.getNonDeleting().getBooleanValue("is_on_boarding_show", false));
    }

    /** The feature list is kept in a process-wide FeatureGate; later tests get the one they had. */
    @After
    public void restoreFeatures() throws Exception {
        featureResponse().set(FeatureGate.Companion.getInstance(), featuresBefore);
    }

    /**
     * Looks the private field up by name on each call; if FeatureGate has no such field,
     * getDeclaredField throws and both the test and the teardown fail.
     */
    private static Field featureResponse() throws Exception {
        Field field = FeatureGate.class.getDeclaredField("featureResponse");
        field.setAccessible(true);
        return field;
    }
}
