package app.feed.inject;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.ixlevio.R;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * The home feed, the landing screen's first tab, after the app's start-up data load: the vehicle
 * status chart's legend counts the seeded vehicles, and tapping the expired entry opens the
 * vehicle list filtered to the expired vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest extends LandingTestBase {

    @Test
    public void chartLegendCountsTheVehiclesAndOpensTheExpiredOnes() {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        awaitTexts(screen, "Expired (1)");

        LinearLayout legend = screen.findViewById(R.id.ll_legend);
        View expired = null;
        for (int i = 0; i < legend.getChildCount(); i++) {
            if (AppRunner.visibleTexts(legend.getChildAt(i)).contains("Expired (1)")) {
                expired = legend.getChildAt(i);
            }
        }
        expired.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page scroll
        ViewPager pager = screen.findViewById(R.id.view_pager);
        await("the vehicles page", () -> pager.getCurrentItem() == 2);
        View vehiclesPage = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).requireView();
        await("the expired vehicle alone", () -> {
            AppRunner.laidOutTexts(screen);
            List<String> texts = AppRunner.visibleTexts(vehiclesPage);
            return texts.contains("KA01CD2003") && !texts.contains("MH12AB1001");
        });
    }
}
