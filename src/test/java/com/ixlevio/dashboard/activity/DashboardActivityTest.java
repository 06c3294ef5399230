/*
 * Opens DashboardActivity for each screen it can show, either through the Navigator method its
 * callers use or directly with the tag extra, and drives each one against the seeded backend. The
 * open helper builds and settles the activity from a tag and a value, and openPerformance reaches
 * the performance list with its first row loaded. findList and findText search the view tree
 * depth-first for a list or for a clickable text. Most tests end by awaiting a backend request, a
 * text, an event or the activity finishing.
 */
package com.ixlevio.dashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.TimeframeChart;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.ixlevio.googlePlaces.GoogleAutocompleteActivity;
import org.robolectric.shadows.ShadowActivity;
import com.google.gson.Gson;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * Screens DashboardActivity shows by the tag extra its callers put: the vehicle picker a driver's
 * screens open (Navigator.openDashboardVehicleList), a home-feed card's performance list
 * (Navigator.openPerformance), the GPS application, the wallet's minimum-balance questions and
 * the Taltazo requests just made (Navigator.openAddedTaltazoRequests), and the asset locator (the
 * "asset_locator_fragment" tag, its value the title).
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends BackendTestBase {

    /**
     * The tag is the extra's key and value is its content. setup runs the activity through create,
     * start and resume before it is settled.
     */
    private DashboardActivity open(String tag, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra(tag, value);
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        AppRunner.settle(screen);
        return screen;
    }

    @Test
    public void vehiclePickerListsTheVehiclesAndHandsBackTheChoice() {
        signIn();
        loadAppData();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openDashboardVehicleList(app, 13L, false);
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        awaitTexts(screen, "MH12AB1001", "MH12AB1002", "KA01CD2003");

        // The first RecyclerView under the wallet frame is the vehicle list, and tapping its first
        // child picks that vehicle.
        RecyclerView list = findList(screen.findViewById(R.id.wallet_frame_layout));
        list.getChildAt(0).performClick();
        // Its result is dropped; it is called only for its effect before the Done text is searched
        // for.
        AppRunner.laidOutTexts(screen);
        // clickText needs a clickable TextView whose text exactly equals the Done string.
        clickText(screen, screen.getString(R.string.done));
        await("the picker to close", screen::isFinishing);
    }

    @Test
    public void performanceListsTheFleetsMileageAndSearchNarrowsIt() {
        DashboardActivity screen = openPerformance();
        // Row texts join the plate and the mileage with two spaces, and the match is exact.
        awaitTexts(screen, "MH12AB1002  3.5 km/l");
        assertTrue(backend.requests().contains("GET /api/v1/dashboard/performance"));

        MenuItem search = screen.getToolbar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("1002", false);
        // Passing false to setQuery sets the text without submitting it, so only a query-text
        // listener reacts. The await polls until the list shows the result.
        await("one vehicle", () -> {
            List<String> texts = AppRunner.laidOutTexts(screen);
            // The other row disappearing, not just this one showing, proves the filter was
            // applied.
            return texts.contains("MH12AB1002  3.5 km/l") && !texts.contains("MH12AB1001  4.0 km/l");
        });
    }

    @Test
    public void performanceUpArrowClosesTheScreen() {
        DashboardActivity screen = openPerformance();

        // The toolbar's up arrow (its navigation button) leaves the screen.
        androidx.appcompat.widget.Toolbar toolbar = screen.getToolbar();
        // Every ImageButton child of the toolbar is clicked, and the up arrow is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    /** Signed in, the performance screen of a home-feed mileage card, showing its first row. */
    private DashboardActivity openPerformance() {
        signIn();
        loadAppData();
        // A home-feed mileage card as the feed hands it on (Navigator.openPerformance); its rows
        // load from the backend for the picked date range.
        TimeframeChart chart = new Gson().fromJson("{\"type\": 2, \"title\": \"Mileage\", \"unit\": \"km/l\", \"timeframe\": \"week\", \"data\": []}",
                TimeframeChart.class);
        new Navigator().openPerformance(RuntimeEnvironment.getApplication(), chart);
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        // Waiting for the first row here means callers start with the list already loaded.
        awaitTexts(screen, "MH12AB1001  4.0 km/l");
        return screen;
    }

    @Test
    public void applyForGpsSendsTheRequest() {
        signIn();
        // This tag needs no value, so an empty string is passed.
        DashboardActivity screen = open("apply_gps_fragment", "");
        String apply = screen.getString(R.string.apply_for_gps);
        awaitTexts(screen, apply, screen.getString(R.string.gps_dialog_string));
        clickText(screen, apply);
        // The screen must both have sent the request and be finishing before the await passes.
        await("the GPS request", () -> backend.requests().contains("POST /api/v1/services/gps") && screen.isFinishing());
    }

    @Test
    public void minimumBalanceQuestionsShowTheUsersMinimum() {
        signIn();
        // key_mab carries the user's minimum, 5000, which the current-minimum line shows formatted
        // into its string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra("mab_faq_fragment", "").putExtra("key_mab", "5000");
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        awaitTexts(screen, screen.getString(R.string.minimum_account_balance),
                screen.getString(R.string.mab_faq_current, "5000"), screen.getString(R.string.mab_faq_q1));
        // Back on this screen finishes the activity instead of leaving a screen behind.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addedTaltazoRequestsShowTheirVehiclesAndDoneOpensTheTaltazoList() {
        signIn();
        networkOn();
        loadAppData();
        com.ixlevio.common.manager.data.TaltaZoDataManager tags = com.ixlevio.common.manager.data.TaltaZoDataManager.getInstance();
        tags.softInit();
        // Both are needed, because an initialised manager may still hold an empty list.
        await("the toll tags", () -> tags.isInitialised() && !tags.getDataList().isEmpty());
        tags.getAndFetch("T1"); // the tag's details (its vehicle), as after the request
        // Polled because the fetch fills in the tag's assigned vehicle asynchronously. The
        // added-vehicles list then shows that vehicle's plate.
        await("the tag's vehicle", () -> tags.getItemFromId("T1").getAssignedTo() != null);
        new Navigator().openAddedTaltazoRequests(RuntimeEnvironment.getApplication(), new java.util.ArrayList<>(List.of("T1")));
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        awaitTexts(screen, screen.getString(R.string.added_vehicles), "MH12AB1001");
        clickText(screen, screen.getString(R.string.done));
        // Done must both post open_taltazo_list and finish the screen.
        awaitEvent("open_taltazo_list");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void assetLocatorListsTheVehiclesNearAPickedPlace() {
        signIn();
        String title = RuntimeEnvironment.getApplication().getString(R.string.lbl_nearest_vehicle);
        // The asset locator takes its title from the extra's value, so the same string is awaited
        // on screen.
        DashboardActivity screen = open("asset_locator_fragment", title);
        awaitTexts(screen, title);

        screen.findViewById(R.id.tv_nal_place).performClick();
        // The place field starts the autocomplete picker for a result, and that intent is read
        // back here to check its target.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GoogleAutocompleteActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker's result is delivered by hand: RESULT_OK, with the chosen place under
        // selected_place_model.
        shadowOf(screen).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("selected_place_model",
                new Place("p1", "Yerwada", new LatLng(18.5529, 73.8797), "Yerwada, Pune")));
        // The picked address and a vehicle near it must both appear, followed by the
        // nearby-vehicles request.
        awaitTexts(screen, "Yerwada, Pune", "MH14XY4001");
        assertTrue(backend.requests().contains("GET /api/v1/nearby_vehicles"));
    }

    /**
     * Returns the view itself if it is a RecyclerView. Otherwise it returns the first one found
     * depth-first among the children in order, or null when there is none.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(android.app.Activity screen, String text) {
        // Searches from the activity window's decor view, so views in other windows, such as a
        // dialog's, are not reached.
        android.view.View button = findText(screen.getWindow().getDecorView(), text);
        button.performClick();
    }

    /**
     * Matches only a TextView that is clickable and whose text content equals the string.
     * contentEquals compares characters, so styling spans do not matter. Children are searched
     * depth-first and the first match wins; null means nothing matched.
     */
    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isClickable() && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
