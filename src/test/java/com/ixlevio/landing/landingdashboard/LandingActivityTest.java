package com.ixlevio.landing.landingdashboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.app.landing.vehicle.list.VehicleListFragment;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.AppRunner;

/**
 * The landing screen as the app opens it after start-up (Navigator.openLanding, with the user's
 * permissions loaded): its tabs, and a tap on the vehicles tab showing the vehicle list.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest extends BackendTestBase {

    private ActivityController<LandingActivity> landing;

    /** Opens the landing screen the app has just started (by its Navigator route). */
    private LandingActivity openLanding() {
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

    @Test
    public void showsTheTabsAndSwitchesToTheVehicleList() {
        signIn();
        networkOn();
        loadPermissions();
        LandingActivity screen = openLanding();
        awaitTexts(screen, "Home", "Cards", "Vehicles", "Reports", "Documents");

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        tabs.getTabAt(2).view.performClick();
        await("the vehicles page", () -> pager.getCurrentItem() == 2);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof VehicleListFragment);
    }
}
