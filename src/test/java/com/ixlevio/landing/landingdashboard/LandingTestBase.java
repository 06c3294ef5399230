package com.ixlevio.landing.landingdashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.core.manager.Initialisable;
import app.data.factory.Navigator;
import app.data.managers.PrepaidCardDataManager;
import app.data.managers.WalletDataManager;
import app.di2.BackendTestBase;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.common.manager.data.TaltaZoDataManager;
import java.util.List;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.AppRunner;

/** Set-up of the tests of the landing screen and its tabs. */
public abstract class LandingTestBase extends BackendTestBase {

    protected ActivityController<LandingActivity> landing;

    /** Opens the landing screen the app has just started (by its Navigator route). */
    protected LandingActivity openLanding() {
        new Navigator().openLanding(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        landing = Robolectric.buildActivity(LandingActivity.class, started).setup();
        AppRunner.settle(landing.get());
        return landing.get();
    }

    /** Signed in after the app's start-up data, on the landing screen's cards tab listing the seeded toll tags. */
    protected LandingActivity openCardsTab() {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        List<Initialisable> managers = List.of(WalletDataManager.getInstance(),
                PrepaidCardDataManager.getInstance(), TaltaZoDataManager.getInstance());
        managers.forEach(Initialisable::softInit);
        await("the start-up card data", () -> managers.stream().allMatch(Initialisable::isInitialised));
        LandingActivity screen = openLanding();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        AppRunner.settle(screen);
        awaitTexts(screen, "Taltazo", "Prepaid cards", "608268-001-0001");
        return screen;
    }

    /** Closes the screen, so that it and its tabs leave the app's event bus before the next test. */
    @After
    public void closeLanding() {
        if (landing != null) {
            landing.pause().stop().destroy();
        }
    }
}
