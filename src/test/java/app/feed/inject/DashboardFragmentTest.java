package app.feed.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.deeplink.GeneralListener;
import app.taltazo.ui.TaltazoServiceDialog;
import com.ixlevio.R;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import com.ixlevio.requestform.RequestFormActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The home feed, the landing screen's first tab, after the app's start-up data load: the vehicle
 * status chart's legend counts the seeded vehicles, and tapping the expired entry opens the
 * vehicle list filtered to the expired vehicle. A service deep link, with the marketplace grid
 * on, opens the Taltazo offer (TaltazoServiceDialog), whose order button opens the request form
 * for a Taltazo.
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

    @Test
    public void serviceDeepLinkOpensTheTaltazoOfferAndOrderStartsTheApplication() {
        signIn();
        networkOn();
        backend.data("features").getAsJsonObject().getAsJsonArray("features").add("dashboard_marketplace_grid");
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        awaitTexts(screen, screen.getString(R.string.buy_taltazo));

        // The landing hands the link to the page shown, which it knows once a tab was picked.
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).view.performClick();
        tabs.getTabAt(0).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        new GeneralListener().onLink(Uri.parse("https://app.example/services?dailog=taltazo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the landing's deep-link delay
        DashboardFragment feed = (DashboardFragment) ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        await("the Taltazo offer", () -> feed.getChildFragmentManager().findFragmentByTag(screen.getString(R.string.taltazo_dialog_string)) != null);
        TaltazoServiceDialog offer = (TaltazoServiceDialog) feed.getChildFragmentManager().findFragmentByTag(screen.getString(R.string.taltazo_dialog_string));
        View content = offer.getDialog().getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(content).toString(), AppRunner.visibleTexts(content).contains(screen.getString(R.string.get_upto_5_3_cashback)));
        findText(content, screen.getString(R.string.order_now)).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RequestFormActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.string.buy_taltazo, next.getIntExtra("title", 0));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
