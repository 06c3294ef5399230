/*
 * Tests the drivers page. @Before signs in, starts the shared DriverManager and waits until
 * PermissionsManager holds the driver permissions, and @After destroys both singletons. The test
 * opens the drivers route, waits for the three seeded names, then clicks the add button and checks
 * that DashboardActivity is started with the driver edit extra.
 */
package app.drivers.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.data.factory.Navigator;
import app.data.managers.DriverManager;
import app.di.members.PermissionsManager;
import app.di2.BackendTestBase;
import com.ixlevio.dashboard.activity.DashboardActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The drivers page, opened by its Navigator route once the app's driver manager has started (the
 * splash starts it with the app's other managers): the seeded drivers, and the add button opening
 * the driver form.
 */
@RunWith(RobolectricTestRunner.class)
public class DriversFragmentTest extends BackendTestBase {

    @Before
    public void signInAndStartTheDriverManager() {
        signIn();
        DriverManager.getSharedInstance().init();
        // The page is opened only after the driver permissions exist. The getter is polled until
        // it returns non-null.
        await("the driver permissions", () -> PermissionsManager.Companion.getDriverPermissions() != null);
    }

    @After
    public void dropManagers() {
        DriverManager.getSharedInstance().destroyManager();
        PermissionsManager.getManager().destroyManager();
    }

    @Test
    public void listsTheDriversAndOpensTheDriverForm() {
        new Navigator().openDriversPage(RuntimeEnvironment.getApplication());
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        awaitTexts(screen, "Ravi Kumar", "Sunil Patil", "Imran Shaikh");

        // The page is found by its "driver_fragment" tag, and its add button is reached through
        // the fragment's view binding.
        DriversFragment page = (DriversFragment) screen.getSupportFragmentManager().findFragmentByTag("driver_fragment");
        page.getBinding().addDriverFabLayout.fabButton.performClick();
        AppRunner.settle(screen);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        // Only the presence of the "driver_edit_fragment" extra is checked, not its value.
        assertEquals(true, started.hasExtra("driver_edit_fragment"));
    }
}
