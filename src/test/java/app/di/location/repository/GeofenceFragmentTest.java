package app.di.location.repository;

import android.content.Intent;
import android.net.ConnectivityManager;
import app.data.factory.Navigator;
import app.di.members.PermissionsManager;
import app.di2.BackendTestBase;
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
import start.AppRunner;

/**
 * The geofence screens, opened by their Navigator routes. The list builds its rows and buttons
 * only once the map is ready (which never happens here), so its test checks the screen and the
 * page of geofences it asks for when the network comes on.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceFragmentTest extends BackendTestBase {

    @Before
    public void signInWithPermissions() {
        signIn();
        PermissionsManager.getManager().init();
        await("the geofence permissions", () -> PermissionsManager.Companion.getGeofencePermissions() != null);
    }

    @After
    public void dropPermissions() {
        PermissionsManager.getManager().destroyManager();
    }

    @Test
    public void geofenceListAsksForTheFirstPageWhenOnline() {
        new Navigator().openGeofenceProperty(RuntimeEnvironment.getApplication());
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Geofences");

        networkOn();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("the geofence page request", () -> backend.requests().contains("GET /api/v1/geofences"));
    }

    @Test
    public void editGeofenceOpensUnderItsTitle() throws Exception {
        Geofence depot = deps.getHttpApiService().getPolygons(null, 0, 25).execute().body().get(0);
        new Navigator().openAddEditGeofence(depot, R.string.title_edit_geofence);
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Edit geofence");
    }
}
