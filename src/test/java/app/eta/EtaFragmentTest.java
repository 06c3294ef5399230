/*
 * Tests the ETA flow from vehicle 1's detail screen. Tapping the ETA button must start
 * GoogleAutocompleteActivity for a result with Navigator.PLACES_REQUEST_CODE. The test returns a
 * Place as that result, which adds the EtaFragment. FakeGoogleMap then reports the fragment's
 * child map as ready. The test checks the marker at the picked coordinates, the backend's ETA
 * request, and the distance, time and destination texts.
 */
package app.eta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.ixlevio.R;
import com.ixlevio.googlePlaces.GoogleAutocompleteActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import start.AppRunner;
import start.FakeGoogleMap;

/**
 * ETA, as the live tab's ETA button opens it: the place picker is started, the picked place opens
 * the ETA screen, which marks it on its map and shows the backend's ETA to that place.
 */
@RunWith(RobolectricTestRunner.class)
public class EtaFragmentTest extends BackendTestBase {

    @Test
    public void aPickedPlaceOpensTheEtaWithTheBackendsDistance() throws Exception {
        VehicleDetailActivity screen = openVehicleOne();

        screen.findViewById(R.id.eta).performClick();
        // The activity started for a result is recorded together with its request code, and both
        // are checked.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GoogleAutocompleteActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(Navigator.PLACES_REQUEST_CODE, picker.requestCode);
        // The place's coordinates and address given here are the values asserted later on the
        // marker and the destination text.
        Intent picked = new Intent().putExtra("selected_place_model",
                new Place("p1", "Yerwada", new LatLng(18.5529, 73.8797), "Yerwada, Pune"));
        // receiveResult matches the recorded Intent to its request code and delivers RESULT_OK
        // with the place, as the picker would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        AppRunner.settle(screen);
        EtaFragment eta = (EtaFragment) screen.getSupportFragmentManager().findFragmentByTag("eta_fragment");
        assertNotNull(eta);

        // The map is ready: the fragment marks the place on it and asks for the ETA.
        FakeGoogleMap map = FakeGoogleMap.ready(eta.getChildFragmentManager().findFragmentById(R.id.eta_map));
        // map.calls maps a method name to the argument arrays of each call, so get(0)[0] is the
        // first argument of the first addMarker call.
        assertEquals(new LatLng(18.5529, 73.8797), ((MarkerOptions) map.calls.get("addMarker").get(0)[0]).getPosition());
        TextView distance = eta.requireView().findViewById(R.id.distance);
        // The distance arrives from the backend asynchronously, so the test waits for "12.5". Time
        // and destination are read only once the distance is there.
        await("the ETA distance", () -> distance.getText().toString().contains("12.5"));
        assertTrue(backend.requests().contains("GET /api/v1/vehicles/1/eta"));
        assertEquals("30m", ((TextView) eta.requireView().findViewById(R.id.time)).getText().toString());
        assertEquals("Yerwada, Pune", ((TextView) eta.requireView().findViewById(R.id.destination)).getText().toString());
    }
}
