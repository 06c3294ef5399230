/*
 * Opens the fleet map through Navigator and checks the search box and loading indicator before any
 * map exists. It then gives the map fragment a fake map and waits for the markers to load. The
 * camera call the fake records shows which area was framed, and refresh is checked by the activity
 * it starts.
 */
package com.ixlevio.allvehiclemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixlevio.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;
import start.FakeGoogleMap;

/**
 * The fleet map, as the vehicles tab's map button opens it (Navigator.openAllVehicleMap): it shows
 * the search box and its loading indicator until the map is ready, then fetches the seeded
 * vehicle markers, frames them on the map and hides the indicator; refresh reopens the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AllVehicleMapActivityTest extends BackendTestBase {

    @Test
    public void framesTheSeededVehiclesOnTheMapAndRefreshReopens() throws Exception {
        signIn();
        new Navigator().openAllVehicleMap(RuntimeEnvironment.getApplication());
        AllVehicleMapActivity screen = AppRunner.openStarted(AllVehicleMapActivity.class);
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Search vehicle number"));
        // The indicator must be showing before the map is ready, since the await below waits for
        // it to change.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_bar).getVisibility());

        FakeGoogleMap map = FakeGoogleMap.ready(screen.getSupportFragmentManager().findFragmentById(R.id.map));
        await("the map loaded", () -> screen.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        assertTrue(backend.requests().contains("GET /api/v1/vehicle_markers"));
        // The camera frames the seeded vehicles (Pune, Mumbai, Bengaluru).
        LatLngBounds framed = (LatLngBounds) ((List<?>) ObjectWrapper.unwrap((IObjectWrapper) map.last("animateCamera")[0])).get(0);
        // The last animateCamera call's first argument is unwrapped to a list whose first item is
        // the framed bounds. Every seeded point must fall inside those bounds, so a camera centred
        // on a single vehicle would fail.
        assertTrue(framed.contains(new LatLng(18.5204, 73.8567)) && framed.contains(new LatLng(19.076, 72.8777))
                && framed.contains(new LatLng(12.9716, 77.5946)));

        screen.findViewById(R.id.button_refresh).performClick();
        // Refresh counts as reopening when the next activity started on the application is this
        // same screen.
        assertEquals(AllVehicleMapActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
