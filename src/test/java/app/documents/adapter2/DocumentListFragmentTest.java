/*
 * Tests the landing screen's documents tab against the backend. openDocumentsTab signs in, resets
 * the shared document manager, loads permissions, opens the landing and switches the pager to its
 * last page. Each test then clicks a list row and checks the recorded Intent for
 * DocumentNavigationActivity and its extras. An @After hook clears EventBus's default instance so
 * that every test starts with a fresh bus.
 */
package app.documents.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.document.ui.DocumentDataManager;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.documents.DocumentNavigationActivity;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The documents tab of the landing screen (Navigator.openLanding, with the user's permissions
 * loaded): the seeded vehicle document, and a tap on it opening that document's details; its
 * add-document sheet, whose vehicle category opens the vehicle search.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentListFragmentTest extends BackendTestBase {

    /**
     * The next test gets an EventBus of its own: this one's main-thread poster may hold a delivery
     * that Robolectric dropped with this test's looper, and would then never deliver the documents'
     * fetched event, which is posted from a background thread.
     */
    @org.junit.After
    public void freshEventBus() throws ReflectiveOperationException {
        // Reflection reaches the private static field that holds the default bus. Nulling it makes
        // the next EventBus.getDefault() build a new instance.
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private LandingActivity openDocumentsTab() {
        signIn();
        // The documents' manager outlives each test's Application, with an earlier test's backend.
        DocumentDataManager.Companion.getOrCreate().destroyManager();
        networkOn();
        loadPermissions();
        new Navigator().openLanding(RuntimeEnvironment.getApplication());
        LandingActivity screen = AppRunner.openStarted(LandingActivity.class);
        awaitTexts(screen, "Documents");
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The documents tab is taken to be the pager's last page: with four pages, the index is 3.
        // The tab's own view is clicked so that the tab's click handling runs.
        int documents = pager.getAdapter().getCount() - 1;
        tabs.getTabAt(documents).view.performClick();
        // The page switch is not immediate, so the helper polls the pager's current item before
        // settling the screen.
        await("the documents page", () -> pager.getCurrentItem() == documents);
        AppRunner.settle(screen);
        return screen;
    }

    @Test
    public void listsTheDocumentsAndOpensOne() {
        LandingActivity screen = openDocumentsTab();
        awaitTexts(screen, "Insurance");
        // The joined text list is also the failure message, so a failing check prints everything
        // shown. No visible text may contain "1970", the year that an epoch-zero timestamp formats
        // to.
        assertFalse(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).toString().contains("1970"));

        RecyclerView list = screen.findViewById(R.id.document_rv);
        // measure(0, 0) passes UNSPECIFIED specs. Together with a fixed 1000x2000 layout, this
        // makes the RecyclerView bind its rows, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Robolectric records an activity start instead of launching it. getNextStartedActivity
        // takes the recorded Intent off that record.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocumentNavigationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("dashboard_document_list", opened.getStringExtra("entry_source"));
        assertEquals("show_document", opened.getStringExtra("open_details_type"));
        // The document id travels as a string extra, so the seeded id is compared as "61".
        assertEquals("61", opened.getStringExtra("document_id"));
    }

    @Test
    public void theAddSheetsVehicleCategoryOpensTheVehicleSearch() {
        LandingActivity screen = openDocumentsTab();
        // The floating add button opens the add-document sheet, and its category list is found
        // through the activity's views.
        screen.findViewById(R.id.add_fab).performClick();
        RecyclerView categories = screen.findViewById(R.id.add_document_rv);
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 2000);
        // The first category row must show the vehicle document title. It is compared with the
        // string resource so that the check does not depend on the locale.
        assertEquals(screen.getString(R.string.vehicle_document),
                ((android.widget.TextView) categories.getChildAt(0).findViewById(R.id.title)).getText().toString());
        categories.getChildAt(0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocumentNavigationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("document_sheet", opened.getStringExtra("entry_source"));
        assertEquals("vehicle", opened.getStringExtra("entity_type"));
    }
}
