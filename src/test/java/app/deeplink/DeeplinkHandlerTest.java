package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.vehicle.manager.VehicleFragmentDataManager;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * An app link handed to the app's link route (Navigator.openDeeplink, as banners and tapped
 * notifications do): a vehicle link opens that vehicle's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkHandlerTest extends BackendTestBase {

    @Test
    public void aVehicleLinkOpensThatVehicle() throws Exception {
        signIn();
        VehicleFragmentDataManager.getCurrentInstance()
                .updateAllData(deps.getHttpApiService().getVehicleIndex().execute().body());
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openDeeplink(app, "https://fleet.example/vehicle?vehicle_id=2");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VehicleDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(VehicleDetailActivity.class, started).setup().get();
        AppRunner.settle(screen);
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("MH12AB1002"));
    }
}
