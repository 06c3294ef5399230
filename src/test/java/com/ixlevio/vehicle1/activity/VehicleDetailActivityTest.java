/*
 * Before every test the user signs in and the vehicle list is cached. open() then routes a vehicle
 * id through Navigator, builds the started intent into VehicleDetailActivity and settles it. The
 * seed ids choose the case: 1 is an ordinary vehicle, 3 an expired one, and 4 one without GPS,
 * which has its own route. Results are read from visible texts, the tab bar's visibility, a
 * fragment tag and the intents the screen starts.
 */
package com.ixlevio.vehicle1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.vehicle.manager.VehicleFragmentDataManager;
import com.ixlevio.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * One vehicle's screen, opened by its Navigator route once the signed-in user's vehicle list is
 * cached (as VehicleFragmentDataManager.onInit caches it): its number and tabs, or, for an
 * expired vehicle, only the expired (renewal) content; its documents tab, listing the vehicle's
 * seeded templates, a tap on one opening that template's documents.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailActivityTest extends BackendTestBase {

    @Before
    public void signInWithVehicles() throws Exception {
        signIn();
        // Cached after signIn, since the list is the signed-in user's vehicles.
        cacheVehicles();
    }

    private Activity open(long vehicleId) {
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openVehicleDetail(app, vehicleId);
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(VehicleDetailActivity.class, started).setup().get();
        // Settling runs pending work so that the screen's content is shown before a test reads it.
        AppRunner.settle(screen);
        return screen;
    }

    @Test
    public void showsTheVehicleNumberAndItsTabs() {
        Activity screen = open(1L);
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("MH12AB1001", "Live", "History", "Reports", "Reminder", "Documents")));
    }

    @Test
    public void anExpiredVehicleShowsOnlyTheExpiredContent() {
        Activity screen = open(3L);
        // For an expired vehicle the tab bar is GONE, and the content under the expired_fragment
        // tag takes its place.
        assertEquals(View.GONE, screen.findViewById(R.id.vehicle_detail_tabs).getVisibility());
        assertNotNull(((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("expired_fragment"));
        assertFalse(AppRunner.visibleTexts(screen).contains("Live"));
    }

    @Test
    public void theDocumentsTabListsTheTemplatesAndOpensOne() {
        Activity screen = open(1L);
        screen.findViewById(R.id.documents).performClick();
        awaitTexts(screen, "Insurance");
        androidx.recyclerview.widget.RecyclerView templates = screen.findViewById(R.id.rv_templates);
        templates.getChildAt(0).performClick();
        // The first template, Insurance, opens the documents screen. Its ids are strings:
        // entity_id is vehicle 1 and document_type_id is 1.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.ixlevio.documents.DocumentNavigationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("vehicle_details_to_per_template", opened.getStringExtra("entry_source"));
        assertEquals("1", opened.getStringExtra("entity_id"));
        assertEquals("1", opened.getStringExtra("document_type_id"));
    }

    @Test
    public void aVehicleWithoutGpsOffersToBuyADevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Vehicle 4 opens through the no-GPS route, not openVehicleDetail.
        new Navigator().openNoGpsVehicle(app, 4L);
        Activity screen = AppRunner.openStarted(VehicleDetailActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.vehicle_detail_tabs).getVisibility());
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("MH12AB1004", screen.getString(R.string.no_gps_installed), "Buy GPS")));

        screen.findViewById(R.id.btn_buy_gps).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(com.ixlevio.requestform.RequestFormActivity.class.getName(), form.getComponent().getClassName());
        // The form gets its title as a string resource id. The default of 0 makes the check fail
        // if the extra is missing.
        assertEquals(R.string.buy_gps, form.getIntExtra("title", 0));
    }
}
