package app.core.tabs.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.data.managers.PrepaidCardDataManager;
import com.ixlevio.R;
import com.ixlevio.common.manager.data.TaltaZoDataManager;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.detailpages.DetailPageActivity;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import com.ixlevio.taltazo_new.BuyTaltazoActivity;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The cards tab of the landing screen after the app's start-up data (wallets, prepaid cards and
 * taltazo tags, as AppInitialiser loads them): its filters and tags, and the prepaid filter
 * listing the prepaid card, which shows the card's update fetched from the backend and, tapped,
 * opens the card's page; with the user's profile stored (region India), the prepaid wallet's
 * balance card, whose Load money opens the load-money request form; the Taltazo filter's order,
 * and the buy button the cards tab fills when the buy flow is on.
 */
@RunWith(RobolectricTestRunner.class)
public class CardListFragmentTest extends LandingTestBase {

    @Test
    public void cardsTabListsTheTagsAndThePrepaidCardsWhichFollowTheirUpdatesAndOpenTheirPage() {
        LandingActivity screen = openPrepaidCards();
        awaitTexts(screen, "XXXX-XXXX-1001");

        backend.data("cards/21").getAsJsonObject().addProperty("balance", 4500.0);
        PrepaidCardDataManager.getInstance().getAndFetch("21"); // the card's update, fetched from the backend
        awaitTexts(screen, "₹4500.00");

        assertTrue(tapRow(screen.getWindow().getDecorView(), "XXXX-XXXX-1001"));
        DetailPageActivity page = AppRunner.openStarted(DetailPageActivity.class);
        await("the card's page", () -> AppRunner.visibleTexts(page).contains("XXXX-XXXX-1001")
                && AppRunner.visibleTexts(page).toString().contains("4,500"));
    }

    @Test
    public void prepaidFilterShowsTheWalletCardWhoseLoadMoneyOpensTheRequestForm() {
        signIn();
        awaitValue(deps.getUserRepository().fetchUserData()); // the profile (region India), stored as the app's start does
        LandingActivity screen = openPrepaidCards();
        awaitTexts(screen, "Prepaid wallet balance", "₹1,800", "Load money");

        assertTrue(tapRow(screen.getWindow().getDecorView(), "Load money"));
        DashboardActivity page = AppRunner.openStarted(DashboardActivity.class);
        assertEquals(0, page.getIntent().getIntExtra("wallet_type", -1));
        awaitTexts(page, "Send", "Load money requests"); // the bank-transfer form and its link
    }

    /** With an applied tag (status 3), the Taltazo filter lists the tags by status, the applied one first. */
    @Test
    public void taltazoFilterWithAnAppliedTagListsTheTagsByStatus() {
        backend.data("taltazo/T1").getAsJsonObject().addProperty("status", 3);
        TaltaZoDataManager.getInstance().destroyManager(); // loaded afresh at the start, as the app's start does
        LandingActivity screen = openCardsTab();
        tapFilter(screen, "Prepaid cards");
        tapFilter(screen, "Taltazo");
        awaitTexts(screen, "608268-001-0001");
        List<String> serials = AppRunner.visibleTexts(screen).stream().filter(text -> text.startsWith("608268-")).collect(Collectors.toList());
        assertEquals(List.of("608268-001-0001", "608268-001-0002", "608268-001-0003"), serials);
    }

    /** With the buy flow on, the landing screen's buy button carries the buy copy and opens the purchase. */
    @Test
    public void buyButtonCarriesTheBuyCopyAndOpensThePurchase() {
        backend.data("features").getAsJsonObject().getAsJsonArray("features").add("buy_taltazo_flow");
        LandingActivity screen = openCardsTab();
        Button buy = screen.findViewById(R.id.buy_taltazo_button);
        await("the buy copy", () -> buy.getText().toString().equals("Buy Fleet Taltazo"));
        buy.performClick();
        assertEquals(BuyTaltazoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private LandingActivity openPrepaidCards() {
        LandingActivity screen = openCardsTab();
        tapFilter(screen, "Prepaid cards");
        return screen;
    }

    private static void tapFilter(LandingActivity screen, String name) {
        ViewGroup filters = screen.findViewById(R.id.action_widget).findViewById(R.id.ll_filters);
        for (int i = 0; i < filters.getChildCount(); i++) {
            View tab = filters.getChildAt(i);
            if (AppRunner.visibleTexts(tab).contains(name)) {
                tab.performClick();
            }
        }
        AppRunner.settle(screen);
    }
}
