/*
 * Opens vehicle 1's live tab, wraps its map in FakeGoogleMap and drives the map settings panel
 * that sits in the live fragment's child container. Each tap on a panel row is checked twice: on
 * the fake map's state and on the enabled flag of the row's text, which the panel uses as its
 * highlight.
 */
package app.location.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.di2.BackendTestBase;
import com.google.android.gms.maps.GoogleMap;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.FakeGoogleMap;

/**
 * The map settings panel, as the live tab adds it once its map is ready: satellite switches the
 * map to the satellite view and highlights its item; traffic turns the traffic layer on.
 */
@RunWith(RobolectricTestRunner.class)
public class MapConfigFragmentTest extends BackendTestBase {

    @Test
    public void satelliteAndTrafficSetTheLiveMap() throws Exception {
        VehicleDetailActivity screen = openVehicleOne();
        LocationFragment live = (LocationFragment) screen.getSupportFragmentManager().findFragmentByTag("location_fragment");
        FakeGoogleMap map = FakeGoogleMap.ready(live.getChildFragmentManager().findFragmentById(R.id.map));

        View panel = live.getChildFragmentManager().findFragmentById(R.id.map_config_container).requireView();
        // Satellite starts without the highlight, so the later true proves that the click changed
        // it.
        assertFalse(panel.findViewById(R.id.sattelite_text).isEnabled());
        panel.findViewById(R.id.sattelite_ll).performClick();
        // The satellite item selects the hybrid map type, not MAP_TYPE_SATELLITE.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.map.getMapType());
        assertTrue(panel.findViewById(R.id.sattelite_text).isEnabled());

        panel.findViewById(R.id.traffic_ll).performClick();
        assertTrue(map.map.isTrafficEnabled());
        assertTrue(panel.findViewById(R.id.traffic_text).isEnabled());
    }
}
