/*
 * Tests the driver picker opened through Navigator.openDriverList inside DashboardActivity. The
 * test starts the shared DriverManager, waits for the rows, and taps the row showing "Sunil
 * Patil". It waits for the picker to record id 12, presses Continue, and checks that the
 * "Select_driver" event carries 12 and that the activity finishes.
 */
package app.drivers.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di.members.PermissionsManager;
import app.di2.BackendTestBase;
import app.data.managers.DriverManager;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The driver picker as a vehicle's driver card opens it to change the driver (Navigator.openDriverList
 * with the current driver): the seeded drivers with an "Unselect driver" row, and Continue after a
 * tap on a driver hands that driver's id to the vehicle screen and closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverNameDialogTest extends BackendTestBase {
    @After
    public void dropManagers() {
        // Both managers are process-wide singletons that outlive each test's Application, so they
        // are torn down after every test.
        DriverManager.getSharedInstance().destroyManager();
        PermissionsManager.getManager().destroyManager();
    }

    @Test
    public void listsTheDriversAndHandsOnThePickedOne() {
        signIn();
        // The shared driver manager is started before the route opens, and the awaited row names
        // depend on it.
        DriverManager.getSharedInstance().init();
        new Navigator().openDriverList(RuntimeEnvironment.getApplication(), true, 11L);
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        awaitTexts(screen, "Select driver", "Unselect driver", "Ravi Kumar", "Sunil Patil");

        DriverNameDialog picker = (DriverNameDialog) screen.getSupportFragmentManager().findFragmentByTag("driver_name_fragment");
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Rows are matched by their text rather than their position, so the check does not depend
        // on the drivers' order or on where the "Unselect driver" row sits.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRunner.visibleTexts(rows.getChildAt(i)).contains("Sunil Patil")) {
                rows.getChildAt(i).performClick();
            }
        }
        // The selection is polled until it reaches 12 before Continue is pressed. Calling
        // Long.valueOf(12L).equals avoids unboxing a null id.
        await("the tapped driver", () -> Long.valueOf(12L).equals(picker.getSelectedDriverId()));
        screen.findViewById(R.id.continue_button).performClick();
        // The event payload must be the picked driver's id, 12.
        assertEquals(12L, awaitEvent("Select_driver"));
        assertTrue(screen.isFinishing());
    }
}
