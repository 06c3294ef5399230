package com.ixlevio.landing.landingdashboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.data.factory.Navigator;
import app.deeplink.GeneralListener;
import app.prefs.PreferenceStore;
import com.app.landing.vehicle.list.VehicleListFragment;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.reports.activity.SubReportActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The landing screen as the app opens it after start-up (Navigator.openLanding, with the user's
 * permissions loaded): its tabs, and a tap on the vehicles tab showing the vehicle list; the
 * reports tab opening a tapped report; the vahan tab, when the user's tab permissions and features
 * turn it on, loading the vahan page with the session token, and a home-tab link's vahan page; the
 * documents tab without the manage_documents_v2 feature showing the documents page.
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

    private void openTab(LandingActivity screen, int index) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        tabs.getTabAt(index).view.performClick();
        await("page " + index, () -> pager.getCurrentItem() == index);
    }

    @Test
    public void reportsTabOpensTheTappedReport() {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        openTab(screen, 3);
        awaitTexts(screen, "MOVEMENT", "STOPPAGE");
        RecyclerView cards = screen.findViewById(R.id.movement_report_recycler);
        cards.getChildAt(0).findViewById(R.id.card_view).performClick();
        await("the report screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && SubReportActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void documentsTabWithoutTheDocumentsFeatureShowsTheDocumentsPage() {
        signIn();
        networkOn();
        backend.data("features").getAsJsonObject().getAsJsonArray("features").remove(new com.google.gson.JsonPrimitive("manage_documents_v2"));
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        awaitTexts(screen, screen.getString(R.string.landing_documents_title));
        openTab(screen, 4);
        awaitTexts(screen, screen.getString(R.string.document_creative_text));
    }

    @Test
    public void vahanTabLoadsTheVahanPageWithTheSessionToken() {
        signIn();
        networkOn();
        backend.data("permissions/tabs").getAsJsonObject().addProperty("vahantab", true);
        backend.data("features").getAsJsonObject().getAsJsonArray("features").add("tab_vahan_info");
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        awaitTexts(screen, screen.getString(R.string.landing_vahan_info_title));
        openTab(screen, 4);
        WebView web = screen.findViewById(R.id.web_view);
        String token = PreferenceStore.getDefault().getString("authentication_token", "");
        await("the vahan page", () -> ("https://webview.example/embed?authKey=" + token).equals(shadowOf(web).getLastLoadedUrl()));

        // A home-tab deep link naming a vahan page opens that page, with the token added.
        new GeneralListener().onLink(Uri.parse("https://app.example/home?screen=vahan&url=https://webview.example/rc"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the landing's deep-link delay
        await("the linked page", () -> ("https://webview.example/rc?authKey=" + token).equals(shadowOf(web).getLastLoadedUrl()));
    }
}
