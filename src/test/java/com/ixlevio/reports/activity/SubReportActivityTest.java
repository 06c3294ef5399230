/*
 * Covers each report type SubReportActivity can show, opening it through ReportsNavigator for
 * vehicle 1 with the card's type number. Tests wait for the report's texts and force a fixed
 * layout on lists whose rows must be clicked. They compare backend.requests() before and after an
 * action to see which request that action caused. The movement test uses FakeGoogleMap to record
 * what is drawn, and the stoppage test follows a dialog to a geo intent.
 */
package com.ixlevio.reports.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.di2.BackendTestBase;
import app.injection.inputcardview.MovementReportFragment;
import app.reports.navigation.ReportsNavigator;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixlevio.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;
import start.FakeGoogleMap;

/**
 * One vehicle's reports, opened as a report card opens them (ReportsNavigator with the card's type:
 * 0 speed, 1 hourly, 2 stoppage, 3 movement, 4 fuel, 5 ignition, 11 OBD fuel), showing the seeded
 * report of vehicle 1.
 */
@RunWith(RobolectricTestRunner.class)
public class SubReportActivityTest extends BackendTestBase {

    @Before
    public void signInAndCacheVehicles() throws Exception {
        signIn();
        networkOn();
        cacheVehicles();
    }

    /** Opened from an activity, as the reports list and the landing screen open it. */
    private SubReportActivity open(int cardType) {
        // A set-up activity acts as the caller, so openVehicleReport starts the screen from an
        // activity context, and openStarted then opens the SubReportActivity it started.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new ReportsNavigator().openVehicleReport(caller, 1L, cardType);
        return AppRunner.openStarted(SubReportActivity.class);
    }

    /**
     * Measures at exactly 1000 by 2000 pixels and lays out at those bounds so a RecyclerView
     * creates its row views; without this, getChildAt(0) can return null and the click throws.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    @Test
    public void movementReportListsTheTripAndLoadsItsPathWhenTapped() throws Exception {
        SubReportActivity screen = open(3);
        awaitTexts(screen, "Movement report", "Shivajinagar", "Yerwada");
        Fragment report = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MovementReportFragment).findFirst().get();
        // The map fragment is taken from the report fragment's child manager under R.id.map and
        // made ready as a fake, so map calls are recorded in calls instead of drawn.
        FakeGoogleMap map = FakeGoogleMap.ready(report.getChildFragmentManager().findFragmentById(R.id.map));

        // Only requests after this index count, so the list's own earlier loads cannot satisfy the
        // history wait.
        int before = backend.requests().size();
        RecyclerView list = screen.findViewById(R.id.movement_list);
        layOut(list);
        list.getChildAt(0).performClick();
        await("the trip's path request", () -> backend.requests().subList(before, backend.requests().size())
                .contains("GET /api/v1/vehicles/1/history"));
        await("the trip's route on the map", () -> map.calls.containsKey("addPolyline"));
        // A drawn route needs at least two points, taken from the first argument of the last
        // addPolyline call.
        assertTrue(((PolylineOptions) map.last("addPolyline")[0]).getPoints().size() > 1);
    }

    @Test
    public void stoppageReportShowsTheStopAndItsTapOffersItOnTheMap() {
        SubReportActivity screen = open(2);
        awaitTexts(screen, "Stoppage report", "Yerwada, Pune");

        RecyclerView stops = screen.findViewById(R.id.stoppage_report_recycler);
        layOut(stops);
        stops.getChildAt(0).performClick();
        // Lets the dialog's fragment transaction run; the dialog is then found under the first
        // fragment's child manager by the tag StoppageViewHolder.
        AppRunner.settle(screen);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("StoppageViewHolder");
        assertTrue(AppRunner.visibleTexts(dialog.getDialog().getWindow().getDecorView()).contains("Yerwada, Pune"));
        dialog.getDialog().findViewById(R.id.open_maps_button).performClick();
        Intent maps = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The data string doubles as the failure message; only the geo prefix with the stop's
        // coordinates is checked, so anything after it may vary.
        assertTrue(maps.getDataString(), maps.getDataString().startsWith("geo:18.541,73.881"));
    }

    @Test
    public void fuelReportListsTheFuelReadings() {
        SubReportActivity screen = open(4);
        awaitTexts(screen, "Fuel report", "Shivajinagar, Pune", "Yerwada, Pune", "43.30%");
        assertTrue(screen.findViewById(R.id.asset_chart).getHeight() > 0); // laid out with the page
        assertTrue(backend.requests().contains("GET /api/v1/vehicles/1/reports/asset"));
    }

    @Test
    public void obdReportListsTheFuelLevelsAndReloadsForTheLastWeek() {
        SubReportActivity screen = open(11);
        awaitTexts(screen, "OBD report", "Today", "130 L", "Shivajinagar, Pune");

        // The snapshot before changing the range makes the obd request counted the reload, not the
        // first load.
        int before = backend.requests().size();
        Spinner range = screen.findViewById(R.id.layout_time_interval_spinner_binding_1);
        // Index 1 of the interval spinner is the Last 7 days choice, and its label is awaited
        // before the reload request is checked.
        range.setSelection(1);
        awaitTexts(screen, "Last 7 days");
        await("the week's readings", () -> backend.requests().subList(before, backend.requests().size())
                .contains("GET /api/v1/vehicles/1/reports/obd"));
    }

    @Test
    public void speedReportShowsTheDistancePerSpeedRange() {
        SubReportActivity screen = open(0);
        // The distance is matched with contains, so 10.5 may appear with units or other text
        // around it.
        await("the speed ranges", () -> AppRunner.laidOutTexts(screen).contains("Speed report")
                && AppRunner.laidOutTexts(screen).stream().anyMatch(t -> t.contains("10.5")));
    }

    @Test
    public void hourlyReportShowsEachHour() {
        SubReportActivity screen = open(1);
        awaitTexts(screen, "Hourly report", "Shivajinagar, Pune", "Yerwada, Pune");
        assertTrue(backend.requests().contains("GET /api/v1/vehicles/1/reports/hourly"));
    }

    @Test
    public void ignitionReportGroupsTheIgnitionPeriods() {
        SubReportActivity screen = open(5);
        awaitTexts(screen, "Ignition report");
        ExpandableListView periods = screen.findViewById(R.id.input_report_expand_lv);
        // The adapter is null-checked first because it is set only once data arrives; one group
        // means all ignition periods fall under a single group.
        await("the grouped ignition periods", () -> periods.getExpandableListAdapter() != null
                && periods.getExpandableListAdapter().getGroupCount() == 1);
    }
}
