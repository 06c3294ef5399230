/*
 * Exercises DutyDialog on a bare AppCompatActivity after a sign-in and a vehicle cache. The dialog
 * is set to vehicle 1 and registered, then assignDuty shows the fetched companies. A click on the
 * first company's name must call the callback and send the duty POST to the backend. register and
 * unregister bracket the use of the dialog.
 */
package app.duty;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.vehicle1.duty.model.Company;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * Putting a vehicle on duty, as the live view's driver section does it (DriverConsignerController):
 * the companies are fetched and listed, and picking one assigns the duty and marks the vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class DutyDialogTest extends BackendTestBase {

    @Test
    public void listsTheCompaniesAndAssignsThePickedOne() throws Exception {
        signIn();
        cacheVehicles();
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda store the picked company, because locals captured by
        // a lambda must be effectively final.
        Company[] picked = new Company[1];
        DutyDialog duty = new DutyDialog(host, company -> picked[0] = company);
        duty.setVehicleId(1L);
        duty.register();

        duty.assignDuty();
        await("the company list", () -> duty.dialog.isShowing());
        ListView list = duty.dialog.findViewById(R.id.listview);
        // The first row is built straight from the adapter, so it can be read without laying out
        // the ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Pune Cement Co.", AppRunner.visibleTexts(row).get(0));

        row.findViewById(R.id.company_name).performClick();
        // The pick goes through the backend before the callback runs, so the test polls for it.
        await("the duty assigned", () -> picked[0] != null);
        assertEquals("Pune Cement Co.", picked[0].getName());
        // backend.requests() records each call as a method and a path, which proves the POST for
        // vehicle 1 was sent.
        assertEquals(true, backend.requests().contains("POST /api/v1/vehicles/1/duty"));
        duty.unregister();
    }
}
