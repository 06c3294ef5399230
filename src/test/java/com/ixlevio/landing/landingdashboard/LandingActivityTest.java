/*
 * Runs the landing screen through its Navigator route against the test backend and checks each
 * tab. Tests sign in, switch the network on, load permissions and usually app data before
 * openLanding. Backend features and tab permissions are changed before that loading, so the
 * landing builds its tabs from them. openTab clicks a tab and waits for the ViewPager to reach it,
 * and reportsPicker reaches the reports page's vehicle picker through the pager adapter.
 * closeLanding from LandingTestBase also tears down the first screen when one test opens the
 * landing twice.
 */
package com.ixlevio.landing.landingdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.data.factory.Navigator;
import app.deeplink.GeneralListener;
import app.prefs.PreferenceStore;
import com.app.landing.vehicle.list.VehicleListFragment;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.reports.activity.SubReportActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The landing screen as the app opens it after start-up (Navigator.openLanding, with the user's
 * permissions loaded): its tabs, and a tap on the vehicles tab showing the vehicle list; the
 * reports tab opening a tapped report, and showing the vehicle picked there when opened again; the vahan tab, when the user's tab permissions and features
 * turn it on, loading the vahan page with the session token, and a home-tab link's vahan page; the
 * documents tab without the manage_documents_v2 feature showing the documents page, and the
 * documents tab chosen again after another tab showing the documents once more.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest extends LandingTestBase {

    @Test
    public void showsTheTabsAndSwitchesToTheVehicleList() {
        signIn();
        networkOn();
        loadPermissions();
        LandingActivity screen = openLanding();
        // Without the vahan switches, the fifth tab is Documents; the vahan test below turns that
        // position into the vahan tab.
        awaitTexts(screen, "Home", "Cards", "Vehicles", "Reports", "Documents");

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        tabs.getTabAt(2).view.performClick();
        await("the vehicles page", () -> pager.getCurrentItem() == 2);
        // Checks the type of the page the adapter gives for index 2.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof VehicleListFragment);
    }

    /**
     * The index is zero-based: 1 cards, 2 vehicles, 3 reports, 4 documents or vahan.
     */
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
        // The report cards MOVEMENT and STOPPAGE appear once app data is loaded.
        awaitTexts(screen, "MOVEMENT", "STOPPAGE");
        RecyclerView cards = screen.findViewById(R.id.movement_report_recycler);
        // The click goes to the card view inside the first row, not the row itself.
        cards.getChildAt(0).findViewById(R.id.card_view).performClick();
        await("the report screen", () -> {
            // getNextStartedActivity removes what it returns, so each poll skips one earlier start
            // until the report screen's start appears.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && SubReportActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void reportsTabOpenedAgainShowsTheVehiclePickedThere() throws Exception {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        AutoCompleteTextView picker = reportsPicker(openLanding());
        // With app data loaded, the picker starts on the first seeded vehicle.
        await("the first vehicle", () -> "MH12AB1001".equals(picker.getText().toString()));
        // Types part of another number and taps the one suggestion in the drop-down (reached
        // through the field's popup).
        picker.setText("1002");
        // Filtering runs asynchronously, so the wait is for the adapter to narrow to the single
        // matching vehicle.
        await("the suggestion", () -> picker.getAdapter().getCount() == 1
                && "MH12AB1002".equals(((Vehicle) picker.getAdapter().getItem(0)).getVehicleNumber()));
        picker.showDropDown();
        // The drop-down's list sits in the private mPopup field, reached by reflection.
        java.lang.reflect.Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView suggestions = ((ListPopupWindow) popup.get(picker)).getListView();
        assertEquals(List.of("MH12AB1002"), AppRunner.laidOutTexts(suggestions)); // lays its rows out
        // An item click on row 0 picks the suggestion as a tap would.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        // A reports request for vehicle 2 shows the pick took effect.
        await("the picked vehicle's reports", () -> backend.requests().contains("GET /api/v1/vehicles/2/reports/cards"));

        closeLanding();
        // The request count before reopening marks where the new screen's requests start, so the
        // earlier vehicle 2 request cannot satisfy the wait.
        int before = backend.requests().size();
        AutoCompleteTextView shown = reportsPicker(openLanding());
        await("its reports", () -> backend.requests().subList(before, backend.requests().size())
                .contains("GET /api/v1/vehicles/2/reports/cards"));
        // The reopened picker shows the number picked before, so the choice outlives the screen.
        assertEquals("MH12AB1002", shown.getText().toString());
    }

    private AutoCompleteTextView reportsPicker(LandingActivity screen) {
        openTab(screen, 3);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The picker is looked up in the view of the fragment the adapter gives for the reports
        // page.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).requireView().findViewById(R.id.input_txt);
    }

    @Test
    public void documentsTabWithoutTheDocumentsFeatureShowsTheDocumentsPage() {
        signIn();
        networkOn();
        // Removes the feature from the seeded features list before permissions and app data load,
        // so the landing is built without it.
        backend.data("features").getAsJsonObject().getAsJsonArray("features").remove(new com.google.gson.JsonPrimitive("manage_documents_v2"));
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        awaitTexts(screen, screen.getString(R.string.landing_documents_title));
        openTab(screen, 4);
        // Without the feature, the documents tab shows the document_creative_text page.
        awaitTexts(screen, screen.getString(R.string.document_creative_text));
    }

    @Test
    public void documentsTabOpensAgainAfterAnotherTab() {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        awaitTexts(screen, screen.getString(R.string.landing_documents_title));
        openTab(screen, 4);
        openTab(screen, 2);
        openTab(screen, 4); // the documents tab a second time (its add-document sheet is already there)
        AppRunner.settle(screen);
        // The vehicle documents heading and the seeded Insurance template show the tab's content
        // came back on the second visit.
        awaitTexts(screen, "Vehicle documents", "Insurance");
    }

    @Test
    public void vahanTabLoadsTheVahanPageWithTheSessionToken() {
        signIn();
        networkOn();
        // Both the vahantab permission and the tab_vahan_info feature are set before loading; the
        // vahan title then takes the fifth tab.
        backend.data("permissions/tabs").getAsJsonObject().addProperty("vahantab", true);
        backend.data("features").getAsJsonObject().getAsJsonArray("features").add("tab_vahan_info");
        loadPermissions();
        loadAppData();
        LandingActivity screen = openLanding();
        awaitTexts(screen, screen.getString(R.string.landing_vahan_info_title));
        openTab(screen, 4);
        WebView web = screen.findViewById(R.id.web_view);
        // The token sign-in stored in preferences must appear as the authKey parameter of the
        // loaded page.
        String token = PreferenceStore.getDefault().getString("authentication_token", "");
        await("the vahan page", () -> ("https://webview.example/embed?authKey=" + token).equals(shadowOf(web).getLastLoadedUrl()));

        // A home-tab deep link naming a vahan page opens that page, with the token added.
        new GeneralListener().onLink(Uri.parse("https://app.example/home?screen=vahan&url=https://webview.example/rc"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the landing's deep-link delay
        // The linked page loads in the same web view, with the same token appended as authKey.
        await("the linked page", () -> ("https://webview.example/rc?authKey=" + token).equals(shadowOf(web).getLastLoadedUrl()));
    }
}
