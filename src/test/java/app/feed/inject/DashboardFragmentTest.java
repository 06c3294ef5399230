/*
 * Tests the landing screen's first tab on top of LandingTestBase. Each test signs in, turns the
 * network on and loads permissions, then loads data through the start-up path or by caching
 * vehicles, opens the landing, and waits for a card's text before acting. The tests cover a legend
 * entry moving the pager to the filtered vehicle page, the wallet row opening its passbook, a deep
 * link raising the Taltazo dialog whose order button starts RequestFormActivity, and the idling
 * sort dialog reordering rows. findText searches a view tree for a button or label by its text.
 */
package app.feed.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.data.managers.WalletDataManager;
import app.deeplink.GeneralListener;
import app.taltazo.ui.TaltazoServiceDialog;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import com.ixlevio.requestform.RequestFormActivity;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.AppRunner;

/**
 * The home feed, the landing screen's first tab, after the app's start-up data load: the vehicle
 * status chart's legend counts the seeded vehicles, and tapping the expired entry opens the
 * vehicle list filtered to the expired vehicle. A service deep link, with the marketplace grid
 * on, opens the Taltazo offer (TaltazoServiceDialog), whose order button opens the request form
 * for a Taltazo. The idling card opens its page (Navigator.openPerformance), whose sort control
 * opens the idling sort options (SortingDialogFragment); a pick closes them and orders the rows.
 * The fuel wallet's row shows its name and balance and opens its passbook.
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
        // The loop keeps the last legend child whose texts include "Expired (1)". If none matches,
        // expired stays null and the click below throws.
        for (int i = 0; i < legend.getChildCount(); i++) {
            if (AppRunner.visibleTexts(legend.getChildAt(i)).contains("Expired (1)")) {
                expired = legend.getChildAt(i);
            }
        }
        expired.performClick();
        // The tap scrolls the pager. Advancing the main looper by a second lets the scroll finish
        // before the page index is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page scroll
        ViewPager pager = screen.findViewById(R.id.view_pager);
        await("the vehicles page", () -> pager.getCurrentItem() == 2);
        // Page 2's view is taken from the adapter's fragment, so that only that page's texts are
        // checked.
        View vehiclesPage = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).requireView();
        // Each poll lays the screen out again so that newly bound rows count. The filter is in
        // effect once "KA01CD2003" is shown and "MH12AB1001" is not.
        await("the expired vehicle alone", () -> {
            AppRunner.laidOutTexts(screen);
            List<String> texts = AppRunner.visibleTexts(vehiclesPage);
            return texts.contains("KA01CD2003") && !texts.contains("MH12AB1001");
        });
    }

    @Test
    public void fuelWalletRowShowsItsNameAndBalanceAndOpensItsPassbook() {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        WalletDataManager.getInstance().softInit(); // the wallets, stored as the app's start does (AppInitialiser)
        // The method reference is polled until the wallet manager reports that it is initialised.
        await("the wallets", WalletDataManager.getInstance()::isInitialised);
        LandingActivity screen = openLanding();
        // The expected row text has exactly two spaces between the label and the amount, so the
        // match must be exact.
        awaitTexts(screen, "Fuel wallet balance  ₹25,000");

        assertTrue(tapRow(screen.getWindow().getDecorView(), "Fuel wallet balance  ₹25,000"));
        // The passbook opens in DashboardActivity, which is picked up as the started activity.
        DashboardActivity passbook = AppRunner.openStarted(DashboardActivity.class);
        awaitTexts(passbook, "Fuel wallet passbook");
    }

    @Test
    public void serviceDeepLinkOpensTheTaltazoOfferAndOrderStartsTheApplication() {
        signIn();
        networkOn();
        // The feature is added to the backend's feature list before loadAppData reads it, which
        // turns on the marketplace grid that the offer needs.
        backend.data("features").getAsJsonObject().getAsJsonArray("features").add("dashboard_marketplace_grid");
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        awaitTexts(screen, screen.getString(R.string.buy_taltazo));

        // The landing hands the link to the page shown, which it knows once a tab was picked.
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Going to tab 2 and back makes tab 0 a freshly selected tab. TabLayout reports a click on
        // the tab that is already selected as a reselection, not a selection.
        tabs.getTabAt(2).view.performClick();
        tabs.getTabAt(0).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A new GeneralListener receives the link. The landing acts on it only after a delay,
        // hence the two-second idle that follows.
        new GeneralListener().onLink(Uri.parse("https://app.example/services?dailog=taltazo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the landing's deep-link delay
        DashboardFragment feed = (DashboardFragment) ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        // The dialog is attached to the feed fragment's child fragment manager under the string
        // resource's tag, so it is looked up there rather than in the activity's manager.
        await("the Taltazo offer", () -> feed.getChildFragmentManager().findFragmentByTag(screen.getString(R.string.taltazo_dialog_string)) != null);
        TaltazoServiceDialog offer = (TaltazoServiceDialog) feed.getChildFragmentManager().findFragmentByTag(screen.getString(R.string.taltazo_dialog_string));
        View content = offer.getDialog().getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(content).toString(), AppRunner.visibleTexts(content).contains(screen.getString(R.string.get_upto_5_3_cashback)));
        // findText matches case-insensitively, so the label is found whatever its case in the
        // layout.
        findText(content, screen.getString(R.string.order_now)).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RequestFormActivity.class.getName(), next.getComponent().getClassName());
        // The title extra carries the string resource id rather than the text, so it is compared
        // as an int with 0 as the fallback.
        assertEquals(R.string.buy_taltazo, next.getIntExtra("title", 0));
    }

    @Test
    public void idlingCardOpensItsPageAndASortPickOrdersTheRows() throws Exception {
        signIn();
        networkOn();
        loadPermissions();
        cacheVehicles(); // not the start-up load, whose pending banner result keeps the feed from loading its cards
        LandingActivity landing = openLanding();
        awaitTexts(landing, "Idling · week");
        // The card click queues an activity start, and idling the looper runs it before
        // openStarted picks the activity up.
        findText(landing.getWindow().getDecorView(), "Idling · week").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        awaitTexts(screen, "MH12AB1001  4.0 km/l", "MH12AB1002  3.5 km/l", "KA01CD2003  3.8 km/l"); // the rows of the date picker's range

        screen.findViewById(R.id.spinner_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sort options open as a Dialog, taken as the latest one that Robolectric recorded.
        Dialog sorting = ShadowDialog.getLatestDialog();
        View options = sorting.getWindow().getDecorView();
        List<String> texts = AppRunner.laidOutTexts(options);
        assertTrue(texts.toString(), texts.containsAll(List.of("Idling (high to low)", "Idling (low to high)",
                "A to Z (low to high)", "A to Z (high to low)")));
        ((RecyclerView) options.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // Idling runs the pick's handling, which must close the dialog and reorder the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sorting.isShowing());
        // Only texts ending in " km/l" are kept. After the second option they must be in ascending
        // order of idling: 3.5, 3.8, 4.0.
        assertEquals(List.of("MH12AB1002  3.5 km/l", "KA01CD2003  3.8 km/l", "MH12AB1001  4.0 km/l"),
                AppRunner.laidOutTexts(screen).stream().filter(t -> t.endsWith(" km/l")).collect(Collectors.toList()));
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first TextView
     * whose whole text equals the given text, ignoring case. It returns null when nothing matches,
     * and callers click the result directly.
     */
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
