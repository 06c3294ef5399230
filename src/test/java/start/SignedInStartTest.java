package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.di2.BackendTestBase;
import app.vehicle.manager.VehicleFragmentDataManager;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user's start from the launcher: the splash loads the app's data and opens the landing
 * screen, whose Vehicles tab lists the user's vehicles even when their reply comes after /init's.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest extends BackendTestBase {

    @Test
    public void aSignedInUserGoesFromTheSplashToTheLandingScreenListingTheVehicles() {
        // Vehicles asked for before /init is answered get their reply once the app has handled /init
        // (its vehicle manager has initialised from the start-up data).
        backend.beforeReply = request -> {
            if (request.equals("GET /api/v1/vehicles") && !backend.requests().contains("GET /api/v1/init")) {
                for (long end = System.currentTimeMillis() + 10_000;
                        !VehicleFragmentDataManager.getInstance().isInitialised() && System.currentTimeMillis() < end; ) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        signIn();
        Activity screen = AppRunner.launchAndFollow();
        assertEquals(LandingActivity.class, screen.getClass());

        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        AppRunner.settle(screen);
        AppRunner.laidOutTexts(screen);
        View page = ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter()).getItem(2).requireView();
        List<String> texts = AppRunner.visibleTexts(page);
        assertEquals(texts.toString(), "4", texts.get(texts.indexOf("All") + 1));
        assertTrue(texts.toString(), texts.contains("MH12AB1001"));
    }
}
