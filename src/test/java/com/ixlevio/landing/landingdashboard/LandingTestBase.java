package com.ixlevio.landing.landingdashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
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

    /** Taps the list row (a RecyclerView's child) under this view that shows the text; false if none takes the tap. */
    protected static boolean tapRow(View view, String text) {
        if (view.getParent() instanceof RecyclerView && AppRunner.visibleTexts(view).contains(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Closes the screen, so that it and its tabs leave the app's event bus before the next test. */
    @After
    public void closeLanding() {
        if (landing != null) {
            landing.pause().stop().destroy();
        }
    }
}
