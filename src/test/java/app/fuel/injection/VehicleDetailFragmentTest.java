/*
 * Walks from vehicle 1's live tab to the nearest-vehicles screen and checks its list, its pointer
 * marker and the route drawn after a tap. The test signs in, caches the vehicles and builds the
 * user component before any screen opens. The Navigator route then starts the live screen, which
 * openStarted builds. The nearest-vehicle button starts a DashboardActivity whose map fragment is
 * wrapped by FakeGoogleMap. Map calls are then read back from the fake's calls record rather than
 * rendered.
 */
package app.fuel.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;
import start.FakeGoogleMap;

/**
 * The vehicles nearest to one vehicle, as the live tab's nearest-vehicle button opens them: the
 * backend's nearby vehicles are listed without the vehicle itself (a red pointer marks it at its
 * own position), and a tap on one draws its route and moves the camera to it.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailFragmentTest extends BackendTestBase {

    @Test
    public void listsTheNearbyVehiclesAndATapShowsTheRouteToOne() throws Exception {
        signIn();
        cacheVehicles();
        // The app's start builds the user component (AppInitialiser.onInit); the screen injects from it.
        app.di2.ServiceLocator.getInstance().buildUserComponent();
        // Navigator only starts the activity through the application; openStarted on the next line
        // builds the one that was started, so the order matters.
        new Navigator().openVehicleDetail(RuntimeEnvironment.getApplication(), 1L);
        VehicleDetailActivity live = AppRunner.openStarted(VehicleDetailActivity.class);
        live.findViewById(R.id.nearest_vehicle).performClick();

        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        VehicleDetailFragment nearest = (VehicleDetailFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("nal_vehicle_detail_fragment");
        // Wrapped before the list texts are awaited, so the map calls the fragment makes while the
        // nearby list loads land in the fake's record.
        FakeGoogleMap map = FakeGoogleMap.ready(nearest.getChildFragmentManager().findFragmentById(R.id.map));
        awaitTexts(screen, screen.getString(R.string.lbl_nearest_vehicle), "MH14XY4001", "MH14XY4002");
        // The vehicle itself, MH12AB1001, must not appear in its own nearest list, although the
        // backend data holds it.
        assertFalse(AppRunner.laidOutTexts(screen).contains("MH12AB1001"));
        assertTrue(backend.requests().contains("GET /api/v1/nearby_vehicles"));
        // The red pointer (the one marker without a title) marks this vehicle at its own position.
        MarkerOptions pointer = map.calls.get("addMarker").stream().map(call -> (MarkerOptions) call[0])
                .filter(marker -> marker.getTitle() == null).findFirst().get();
        // The pointer sits at vehicle 1's own seeded coordinates, not at any listed vehicle's
        // position.
        assertEquals(new LatLng(18.5204, 73.8567), pointer.getPosition());

        RecyclerView list = nearest.requireView().findViewById(R.id.rv_vehicles);
        // Child 1 is the second row. That vehicle's position, 18.51 and 73.87, must end the drawn
        // route and be the camera's target.
        list.getChildAt(1).performClick();
        List<LatLng> route = ((PolylineOptions) map.last("addPolyline")[0]).getPoints();
        // A tolerance of 1e-6 is used because latitudes are doubles that may pass through
        // conversion.
        assertEquals(18.51, route.get(route.size() - 1).latitude, 1e-6);
        // The recorded camera update is an IObjectWrapper; unwrapped, the fake's record is a list
        // whose first element is the target LatLng.
        List<?> camera = (List<?>) ObjectWrapper.unwrap((IObjectWrapper) map.last("animateCamera")[0]);
        assertEquals(new LatLng(18.51, 73.87), camera.get(0));
    }
}
