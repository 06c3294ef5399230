/*
 * Fetches the seeded driver with id 11 from the backend and opens the driver edit route with it.
 * It checks that DashboardActivity shows the form title, the driver's name, "MH1220150001234" and
 * "MH12AB1001". It then taps the assigned-vehicle field and checks that another DashboardActivity
 * is started for the vehicle choice.
 */
package app.driver.edit;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.drivers.model.base.DriverModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The driver form, opened by its Navigator route for a seeded driver (as the driver card's edit
 * opens it): it shows the driver, and tapping its vehicle opens the vehicle list to reassign it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDriverFragmentTest extends BackendTestBase {

    @Test
    public void showsTheDriverAndOpensItsVehicleChoice() throws Exception {
        signIn();
        cacheVehicles();
        // execute() runs the Retrofit call synchronously on the test thread, and body() is the
        // parsed DriverModel.
        DriverModel driver = deps.getHttpApiService().getDriver(11L).execute().body();
        new Navigator().openDriverEdit(RuntimeEnvironment.getApplication(), driver);
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        awaitTexts(screen, "Edit driver", "Ravi Kumar", "MH1220150001234", "MH12AB1001");

        screen.findViewById(R.id.assigned_to).performClick();
        AppRunner.settle(screen);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        // The extra must hold 1. Since 0 is the fallback when the extra is absent, a missing extra
        // fails this check.
        assertEquals(1L, started.getLongExtra("vehicle_name_list_fragment", 0L));
    }
}
