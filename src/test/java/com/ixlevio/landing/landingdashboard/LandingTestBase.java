package com.ixlevio.landing.landingdashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.AppRunner;

/** Set-up of the tests of the landing screen and its tabs. */
public abstract class LandingTestBase extends BackendTestBase {

    private ActivityController<LandingActivity> landing;

    /** Opens the landing screen the app has just started (by its Navigator route). */
    protected LandingActivity openLanding() {
        new Navigator().openLanding(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        landing = Robolectric.buildActivity(LandingActivity.class, started).setup();
        AppRunner.settle(landing.get());
        return landing.get();
    }

    /** Closes the screen, so that it and its tabs leave the app's event bus before the next test. */
    @After
    public void closeLanding() {
        if (landing != null) {
            landing.pause().stop().destroy();
        }
    }
}
