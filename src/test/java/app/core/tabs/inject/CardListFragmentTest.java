/*
 * Robolectric tests of the landing screen's cards tab against the test backend. Both tests reach
 * the tab through openPrepaidCards. The first changes a card's balance on the backend, refetches
 * it through PrepaidCardDataManager, then taps the row to open the card's page. The second stores
 * the profile first and checks which wallet type the Load money row starts the next screen with.
 */
package app.core.tabs.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import app.data.managers.PrepaidCardDataManager;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.detailpages.DetailPageActivity;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * The cards tab of the landing screen after the app's start-up data (wallets, prepaid cards and
 * taltazo tags, as AppInitialiser loads them): its filters and tags, and the prepaid filter
 * listing the prepaid card, which shows the card's update fetched from the backend and, tapped,
 * opens the card's page; with the user's profile stored (region India), the prepaid wallet's
 * balance card, whose Load money opens the load-money request form.
 */
@RunWith(RobolectricTestRunner.class)
public class CardListFragmentTest extends LandingTestBase {

    @Test
    public void cardsTabListsTheTagsAndThePrepaidCardsWhichFollowTheirUpdatesAndOpenTheirPage() {
        LandingActivity screen = openPrepaidCards();
        awaitTexts(screen, "XXXX-XXXX-1001");

        // This changes only the backend's copy; the screen changes only after the manager fetches
        // card 21 on the next line.
        backend.data("cards/21").getAsJsonObject().addProperty("balance", 4500.0);
        PrepaidCardDataManager.getInstance().getAndFetch("21"); // the card's update, fetched from the backend
        // The list shows ₹4500.00, with two decimals and no grouping, while the card's page below
        // is expected to contain 4,500 in grouped form.
        awaitTexts(screen, "₹4500.00");

        // assertTrue fails the test if tapRow reports no row showing that text.
        assertTrue(tapRow(screen.getWindow().getDecorView(), "XXXX-XXXX-1001"));
        DetailPageActivity page = AppRunner.openStarted(DetailPageActivity.class);
        await("the card's page", () -> AppRunner.visibleTexts(page).contains("XXXX-XXXX-1001")
                && AppRunner.visibleTexts(page).toString().contains("4,500"));
    }

    @Test
    public void prepaidFilterShowsTheWalletCardWhoseLoadMoneyOpensTheRequestForm() {
        signIn();
        // The profile is awaited before openPrepaidCards, so it is already stored when the tab is
        // built.
        awaitValue(deps.getUserRepository().fetchUserData()); // the profile (region India), stored as the app's start does
        LandingActivity screen = openPrepaidCards();
        awaitTexts(screen, "Prepaid wallet balance", "₹1,800", "Load money");

        assertTrue(tapRow(screen.getWindow().getDecorView(), "Load money"));
        DashboardActivity page = AppRunner.openStarted(DashboardActivity.class);
        // -1 is only the fallback here, so a missing extra fails the check; the row must start the
        // dashboard with wallet_type 0.
        assertEquals(0, page.getIntent().getIntExtra("wallet_type", -1));
        awaitTexts(page, "Send", "Load money requests"); // the bank-transfer form and its link
    }

    /**
     * Clicks every filter tab whose texts include "Prepaid cards", not only the first, then
     * settles the screen so the clicks' work has run before returning.
     */
    private LandingActivity openPrepaidCards() {
        LandingActivity screen = openCardsTab();
        ViewGroup filters = screen.findViewById(R.id.action_widget).findViewById(R.id.ll_filters);
        for (int i = 0; i < filters.getChildCount(); i++) {
            View tab = filters.getChildAt(i);
            if (AppRunner.visibleTexts(tab).contains("Prepaid cards")) {
                tab.performClick();
            }
        }
        AppRunner.settle(screen);
        return screen;
    }
}
