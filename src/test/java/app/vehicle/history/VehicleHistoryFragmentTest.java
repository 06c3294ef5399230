package app.vehicle.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.format.DateFormats;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;
import start.FakeGoogleMap;

/**
 * The History tab as its Navigator route opens it: the seeded route of the day is loaded for the
 * player, and picking another range in the date picker asks the backend again; a day without a
 * route says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleHistoryFragmentTest extends BackendTestBase {

    @Test
    public void loadsTheSeededRouteAndReloadsForAPickedRange() throws Exception {
        signIn();
        cacheVehicles();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openVehicleHistory(app, 1L);
        // Navigator only starts the activity from the application, so the test takes the started
        // intent from the shadow and builds the activity from it, keeping the extras the route
        // set.
        Intent started = shadowOf(app).getNextStartedActivity();
        VehicleDetailActivity screen = Robolectric.buildActivity(VehicleDetailActivity.class, started).setup().get();

        Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("History");
        assertTrue(String.valueOf(tab), tab instanceof VehicleHistoryFragment);
        VehicleHistoryFragment history = (VehicleHistoryFragment) tab;
        // The backend's seeded route for vehicle 1 has five points, so a list of five shows the
        // timeline reply has been parsed into the fragment.
        await("the seeded route", () -> history.getPolylineList() != null
                && history.getPolylineList().getMovements() != null
                && history.getPolylineList().getMovements().size() == 5);
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /api/v1/vehicles/1/timeline"));

        // Takes the count before the change, so the wait below needs a new request and is not met
        // by one made while the tab opened.
        long before = historyRequests();
        Spinner ranges = (Spinner) history.getChildFragmentManager().findFragmentById(R.id.date_time_picker).requireView();
        ranges.setSelection(1); // yesterday
        // The spinner reports a changed selection from its layout pass, so it is measured and laid
        // out by hand here; without this the listener would not fire and no request would follow.
        ranges.measure(0, 0);
        ranges.layout(0, 0, 1000, 100);
        await("a new history request", () -> historyRequests() > before);
    }

    @Test
    public void aDayWithoutARouteSaysNoLocationIsAvailable() throws Exception {
        signIn();
        cacheVehicles();
        new Navigator().openVehicleHistory(RuntimeEnvironment.getApplication(), 2L); // no seeded route
        AppRunner.openStarted(VehicleDetailActivity.class);
        await("the no-location notice", () -> ShadowToast.showedToast("No location available"));
    }

    @Test
    public void theMapShowsTheRouteAndATappedPointItsTimeAndSpeed() throws Exception {
        signIn();
        cacheVehicles();
        new Navigator().openVehicleHistory(RuntimeEnvironment.getApplication(), 1L);
        VehicleDetailActivity screen = AppRunner.openStarted(VehicleDetailActivity.class);
        VehicleHistoryFragment history = (VehicleHistoryFragment) screen.getSupportFragmentManager().findFragmentByTag("History");
        await("the seeded route", () -> history.getPolylineList() != null);
        FakeGoogleMap map = FakeGoogleMap.ready(history.getChildFragmentManager().findFragmentById(R.id.map));
        // The last addPolyline call on the fake map carries the drawn route; its five points match
        // the five seeded movements.
        assertEquals(5, ((PolylineOptions) map.last("addPolyline")[0]).getPoints().size());

        // The user drags the player to the second point and taps the marker's info window.
        ((SeekBar) history.requireView().findViewById(R.id.play_back_seekbar)).setProgress(1);
        // Fires the info-window listener the fragment registered, with the player's marker, as a
        // tap would; the dialog shows the point the seekbar moved to.
        map.fire("setOnInfoWindowClickListener", history.getPlayerController().getMarker());
        CoordinateInfoDialog dialog = (CoordinateInfoDialog) history.getChildFragmentManager().findFragmentByTag("coordinate_dialog");
        TextView address = dialog.binding.tvCoordinateDialogLocationAdd;
        // The address comes in later, so only it is awaited; speed and time are set when the
        // dialog is created.
        await("the point's address", () -> "Shivajinagar, Pune".equals(address.getText().toString()));
        assertEquals("45 km/h", dialog.binding.tvCoordinateDialogLocationSpeedValue.getText().toString());
        // The expected time is formatted with the app's own time-only formatter from the same
        // instant, so the check does not depend on the machine's zone or locale; the text may
        // carry a prefix, hence endsWith.
        assertTrue(dialog.binding.tvCoordinateDialogLocationTimeValue.getText().toString()
                .endsWith(DateFormats.instance.formatTimeOnly().format(new Date(1765597000_000L))));
        screen.recreate(); // a rotation with the point's details open
        // The recreated activity restores its fragments, the dialog included; the test passes if
        // nothing throws.
        AppRunner.settle(screen);
    }

    /**
     * Counts only vehicle 1's history calls; the timeline call made when the tab opens has another
     * path and is not counted.
     */
    private long historyRequests() {
        List<String> requests = backend.requests();
        return requests.stream().filter("GET /api/v1/vehicles/1/history"::equals).count();
    }
}
