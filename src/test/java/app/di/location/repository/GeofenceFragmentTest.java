/*
 * Robolectric tests of the geofence list and form. Each is opened through a Navigator call and
 * taken from the started UserPropertyActivity. Before each test the user signs in and
 * PermissionsManager is initialised until geofence permissions are present; after each test the
 * manager is destroyed so the next one starts afresh. A screen's map fragment is passed to
 * FakeGoogleMap.ready before anything that needs the map is touched.
 */
package app.di.location.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import app.data.factory.Navigator;
import app.di.members.PermissionsManager;
import app.di2.BackendTestBase;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import com.ixlevio.user.geofence.model.Geofence;
import com.ixlevio.user.data.UserPropertyActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import start.AppRunner;
import start.FakeGoogleMap;

/**
 * The geofence screens, opened by their Navigator routes, with a stand-in map handed to them as
 * the SDK would: the list shows the seeded geofences once online and its add button opens the
 * form; the form saves a picked place as a new geofence; an existing one opens under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceFragmentTest extends BackendTestBase {

    @Before
    public void signInWithPermissions() {
        signIn();
        PermissionsManager.getManager().init();
        // The permissions are not yet present when init returns, so await polls until the
        // companion's value is non-null.
        await("the geofence permissions", () -> PermissionsManager.Companion.getGeofencePermissions() != null);
    }

    @After
    public void dropPermissions() {
        // Destroying the shared manager keeps one test's permissions from carrying into the next.
        PermissionsManager.getManager().destroyManager();
    }

    @Test
    public void geofenceListShowsTheSeededGeofencesAndAddOpensTheForm() throws Exception {
        new Navigator().openGeofenceProperty(RuntimeEnvironment.getApplication());
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        // The list fragment is found by type among the activity's fragments; get() throws
        // NoSuchElementException if there is none.
        GeofenceFragment2 list = (GeofenceFragment2) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GeofenceFragment2).findFirst().get();
        // The map fragment lives in the list's child fragment manager, not the activity's.
        FakeGoogleMap.ready(list.getChildFragmentManager().findFragmentById(R.id.geofence_map));

        networkOn();
        // The connectivity broadcast follows networkOn so receivers learn of the change; the next
        // wait confirms the list request went out.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("the geofence page request", () -> backend.requests().contains("GET /api/v1/geofences"));
        awaitTexts(screen, "Geofences", "Pune Depot", "Mumbai Yard");
        List<String> texts = AppRunner.laidOutTexts(screen);
        // startsWith allows further text after the formatted seeded date.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("06-12-2025"))); // the seeded updated_at

        screen.findViewById(R.id.fab_add_geofence).performClick();
        // Add starts a second UserPropertyActivity, which openStarted takes from the recorded
        // starts.
        awaitTexts(AppRunner.openStarted(UserPropertyActivity.class), "Add geofence");
    }

    @Test
    public void editGeofenceOpensUnderItsTitle() throws Exception {
        // Fetches geofences through the app's HTTP service from the test backend and takes the
        // first, so the edit route receives a real Geofence.
        Geofence depot = deps.getHttpApiService().getPolygons(null, 0, 25).execute().body().get(0);
        // The title passed here as a string resource is what the screen must show, checked below
        // as Edit geofence.
        new Navigator().openAddEditGeofence(depot, R.string.title_edit_geofence);
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Edit geofence");
    }

    @Test
    public void aPlacePickedOnTheMapIsSavedAsANewGeofence() throws Exception {
        // A null geofence opens the form for a new one, under the add title.
        new Navigator().openAddEditGeofence(null, R.string.title_add_geofence);
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        GeofenceFragment form = (GeofenceFragment) screen.getSupportFragmentManager().findFragmentByTag("add_geofence_fragment");
        FakeGoogleMap.ready(form.getChildFragmentManager().findFragmentById(R.id.map));

        // Tapping the address field starts the place picker for a result. The test checks its
        // request code and then delivers a result itself.
        form.binding.address.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Navigator.PLACES_REQUEST_CODE, picker.requestCode);
        // The Place travels under selected_place_model, and its address string becomes the address
        // field's text.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selected_place_model",
                new Place("p1", "Yerwada", new LatLng(18.5529, 73.8797), "Yerwada, Pune")));
        assertEquals("Yerwada, Pune", form.binding.address.getText().toString());
        form.binding.geofenceName.setText("Yerwada Yard");
        // Save is a menu item, so it is clicked through the activity's shadow.
        shadowOf(screen).clickMenuItem(R.id.geofence_save);

        await("the new geofence", () -> backend.requests().contains("POST /api/v1/geofences"));
        JsonArray geofences = backend.data("geofences").getAsJsonArray();
        // The new geofence is the last entry in the backend's list.
        JsonObject saved = geofences.get(geofences.size() - 1).getAsJsonObject();
        assertEquals("Yerwada Yard", saved.get("name").getAsString());
        // A 1e-9 tolerance means the picked LatLng must reach the backend unchanged.
        assertEquals(18.5529, saved.get("lat").getAsDouble(), 1e-9);
        assertEquals(73.8797, saved.get("long").getAsDouble(), 1e-9);
        // The test never enters a radius, so 50 is what the form sends when none is set.
        assertEquals(50, saved.get("radius").getAsInt());
    }
}
