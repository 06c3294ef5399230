/*
 * Loads the landing screen's start-up data and the toll-tag list, then opens the cards tab and
 * checks the campaign's texts and that its action button starts KYCActivity. The tag data is
 * awaited before the landing screen opens, so the tab draws from data that is already loaded.
 */
package campaign.blocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.common.manager.data.TaltaZoDataManager;
import com.ixlevio.taltazo.kycFlow.KYCActivity;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The toll-tag campaign as the cards tab shows it (CardListFragment, from the taltazo banner data),
 * after the start-up data load: its title, text and button, which opens the KYC flow.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignBlockerFragmentTest extends LandingTestBase {

    @Test
    public void theCardsTabShowsTheCampaignWhoseButtonOpensKyc() {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        TaltaZoDataManager tags = TaltaZoDataManager.getInstance();
        tags.softInit();
        // Both conditions are needed, because an initialised manager may still hold an empty list.
        await("the toll tags", () -> tags.isInitialised() && !tags.getDataList().isEmpty());
        LandingActivity screen = openLanding();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        tabs.getTabAt(1).view.performClick();
        // Clicking the tab's view only asks the pager to move, so the texts are awaited once the
        // pager reports page 1.
        await("the cards page", () -> pager.getCurrentItem() == 1);
        awaitTexts(screen, "Get a toll tag for every truck", "Pay tolls from the fleet wallet", "Apply now");

        View campaign = screen.findViewById(R.id.taltazo_campaign_frame);
        campaign.findViewById(R.id.action_button).performClick();
        // The started intent is read from the landing activity's shadow, since the button starts
        // KYC from that activity.
        assertEquals(KYCActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
