package com.ixlevio.landing.landingdashboard;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.data.factory.Navigator;
import com.app.landing.vehicle.list.VehicleListFragment;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The landing screen as the app opens it after start-up (Navigator.openLanding, with the user's
 * permissions loaded): its tabs, and a tap on the vehicles tab showing the vehicle list.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest extends LandingTestBase {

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
