package com.app.landing.vehicle.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.core.search.inject.FeatureGate;
import app.data.managers.DriverManager;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The all-vehicles list, the landing screen's vehicles tab, after the app's start-up data load:
 * the seeded vehicles, the expired one with its expiry date, renewal action and the expiry banner,
 * a tapped row opening its vehicle's screen (the expired one's expired screen; back from the
 * vehicle's settings shows its live page again; its driver section opens by its header and its
 * share action is tapped by its words), a search that narrows the list, and a rotation that leaves
 * no list thread behind.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleListFragmentTest extends LandingTestBase {

    private LandingActivity screen;

    @Before
    public void openVehicleTab() {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        await("the feature list", () -> FeatureGate.Companion.getInstance().isFeatureEnabled("general_chat_with_us"));
        screen = openLanding();
        awaitTexts(screen, "Vehicles");
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
    }

    @Test
    public void listsTheVehiclesAndTheExpiredOnesRenewal() {
        await("the vehicles", () -> pageTexts().containsAll(List.of("MH12AB1001", "MH12AB1002", "KA01CD2003", "Renew now",
                "Subscription expired on 24 Nov 2025")));
        TextView banner = screen.findViewById(R.id.notifying_text);
        assertEquals(View.VISIBLE, ((View) banner.getParent()).getVisibility());
        assertFalse(banner.getText().toString().isEmpty());
    }

    @Test
    public void aRotatedListLeavesNoUpdateThreadBehind() {
        await("the vehicles", () -> pageTexts().contains("MH12AB1001"));
        long threads = updateThreads();
        landing.recreate(); // a rotation
        await("the vehicles again", () -> AppRunner.laidOutTexts(landing.get()).contains("MH12AB1001"));
        assertEquals(threads, updateThreads());
    }

    private static long updateThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Update Thread")).count();
    }

    @Test
    public void searchNarrowsTheList() {
        await("the vehicles", () -> pageTexts().containsAll(List.of("MH12AB1001", "KA01CD2003")));
        android.view.MenuItem search = screen.getToolbar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("KA01", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the search waits for typing to pause
        await("one vehicle", () -> {
            List<String> texts = pageTexts();
            return texts.contains("KA01CD2003") && !texts.contains("MH12AB1001");
        });
    }

    @Test
    public void aTappedRowOpensItsVehicleAndTheExpiredOneItsExpiredScreen() {
        await("the vehicles", () -> pageTexts().containsAll(List.of("MH12AB1002", "KA01CD2003")));
        assertTrue(tapRow(page(), "MH12AB1002"));
        Intent running = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VehicleDetailActivity.class.getName(), running.getComponent().getClassName());
        assertEquals(2L, running.getLongExtra("vehicle_id", 0));

        assertTrue(tapRow(page(), "KA01CD2003"));
        VehicleDetailActivity expired = AppRunner.openStarted(VehicleDetailActivity.class);
        assertNotNull(expired.getSupportFragmentManager().findFragmentByTag("expired_fragment"));
    }

    @Test
    public void backFromTheVehicleSettingsShowsTheVehicleAgain() {
        VehicleDetailActivity vehicle = tapVehicleOne();
        awaitTexts(vehicle, "Shivajinagar, Pune");
        vehicle.findViewById(R.id.tv_vehicle_settings).performClick();
        awaitTexts(vehicle, "Vehicle details");
        vehicle.getOnBackPressedDispatcher().onBackPressed();
        awaitTexts(vehicle, "Shivajinagar, Pune");
        assertFalse(AppRunner.visibleTexts(vehicle).contains("Vehicle details"));
    }

    @Test
    public void theDriverSectionOpensByItsHeaderAndTheShareActionByItsWords() {
        DriverManager.getSharedInstance().init(); // as the app's start does (AppInitialiser)
        await("the drivers", () -> DriverManager.getSharedInstance().getDriverById(11L) != null);
        VehicleDetailActivity vehicle = tapVehicleOne();
        awaitTexts(vehicle, "Driver", "Share location");
        assertFalse(AppRunner.laidOutTexts(vehicle).contains("Ravi Kumar"));
        assertTrue(tapRow(vehicle.getWindow().getDecorView(), "Driver"));
        awaitTexts(vehicle, "Ravi Kumar");
        assertTrue(tapRow(vehicle.getWindow().getDecorView(), "Share location"));
        AppRunner.settle(vehicle);
        assertNotNull(vehicle.getSupportFragmentManager().findFragmentByTag("share_location_dialog_tag"));
        DriverManager.getSharedInstance().destroyManager();
    }

    /** Taps vehicle 1's row and returns the vehicle screen it opens. */
    private VehicleDetailActivity tapVehicleOne() {
        await("the vehicles", () -> pageTexts().contains("MH12AB1001"));
        assertTrue(tapRow(page(), "MH12AB1001"));
        return AppRunner.openStarted(VehicleDetailActivity.class);
    }

    /** The texts of the vehicles page alone (the reports page beside it shows a vehicle number too). */
    private List<String> pageTexts() {
        AppRunner.laidOutTexts(screen);
        return AppRunner.visibleTexts(page());
    }

    private View page() {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).requireView();
    }
}
