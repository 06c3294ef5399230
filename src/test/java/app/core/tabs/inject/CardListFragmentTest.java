package app.core.tabs.inject;

import android.view.View;
import android.view.ViewGroup;
import com.ixlevio.R;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * The cards tab of the landing screen after the app's start-up data (wallets, prepaid cards and
 * taltazo tags, as AppInitialiser loads them): its filters and tags, and the prepaid filter
 * listing the prepaid card.
 */
@RunWith(RobolectricTestRunner.class)
public class CardListFragmentTest extends LandingTestBase {

    @Test
    public void cardsTabListsTheTagsAndThePrepaidFilterListsTheCards() {
        LandingActivity screen = openCardsTab();

        ViewGroup filters = screen.findViewById(R.id.action_widget).findViewById(R.id.ll_filters);
        for (int i = 0; i < filters.getChildCount(); i++) {
            View tab = filters.getChildAt(i);
            if (AppRunner.visibleTexts(tab).contains("Prepaid cards")) {
                tab.performClick();
            }
        }
        AppRunner.settle(screen);
        awaitTexts(screen, "XXXX-XXXX-1001");
    }
}
