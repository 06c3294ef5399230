/*
 * Drives the bulk toll-tag form inside DashboardActivity. openAndAddAVehicle signs in, opens the
 * route, finds the TaltazoVehiclesFragment and adds one vehicle chip. It keeps the activity and
 * the fragment in fields for the tests. Each test then either taps Done, or presses back and
 * answers the confirmation dialog found in the fragment's child manager. The outcome is checked
 * against the backend's stored bulk requests or its request log.
 */
package app.di.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.core.manager.DataFetcher;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * Asking for toll tags for several vehicles, opened by its Navigator route: a typed vehicle number
 * becomes a chip, and Done sends the bulk request with that number. Leaving with a vehicle not yet
 * sent asks first (BulkRequestDialogFragment): discarding closes the screen without sending, saving
 * sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaltazoVehiclesFragmentTest extends BackendTestBase {

    /**
     * Both fields are set by openAndAddAVehicle. The back-press tests need the activity to press
     * back on and the fragment whose child manager holds the dialog.
     */
    private DashboardActivity screen;
    private Fragment form;

    /** Ends the data refresh the request started, so it does not run on into later tests. */
    @After
    public void stopTheRefresh() {
        DataFetcher.getInstance().destroyManager();
    }

    private View openAndAddAVehicle() {
        signIn();
        new Navigator().openAddVehiclesForTaltazo(RuntimeEnvironment.getApplication());
        screen = AppRunner.openStarted(DashboardActivity.class);
        // The stream's get() throws when the route did not place the form, which fails the test at
        // this point.
        form = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaltazoVehiclesFragment).findFirst().get();
        View view = form.getView();
        ((EditText) view.findViewById(R.id.vehicle_number)).setText("ka01cd2003");
        view.findViewById(R.id.action_add_vehicle).performClick();
        assertTrue(AppRunner.visibleTexts(view).toString(), AppRunner.visibleTexts(view).contains("KA01CD2003"));
        return view;
    }

    @Test
    public void sendsABulkRequestForTheAddedVehicle() {
        openAndAddAVehicle().findViewById(R.id.button_done).performClick();
        // Reads the backend's stored bulk requests rather than its request log, so the vehicle
        // number in the request body is checked too.
        await("the bulk request", () -> backend.data("taltazo_bulk_requests").toString().contains("KA01CD2003"));
    }

    @Test
    public void leavingWithAnUnsentVehicleAsksFirstAndDiscardCloses() {
        openAndAddAVehicle();
        screen.onBackPressed();
        // The back press shows the dialog through a pending child transaction. Executing it lets
        // findFragmentByTag return the dialog.
        form.getChildFragmentManager().executePendingTransactions();
        DialogFragment ask = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("confirm_vehicle_dialog");
        ask.getDialog().findViewById(R.id.discard_button).performClick();
        await("the screen closed", screen::isFinishing);
        // Discarding must close the screen without any bulk POST reaching the backend.
        assertFalse(backend.requests().contains("POST /api/v1/taltazo_bulk_requests"));
    }

    @Test
    public void leavingWithAnUnsentVehicleAndSavingSendsIt() {
        openAndAddAVehicle();
        screen.onBackPressed();
        form.getChildFragmentManager().executePendingTransactions();
        DialogFragment ask = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("confirm_vehicle_dialog");
        // The dialog's texts are read from its own window's decor view, because the dialog is not
        // part of the activity's view tree.
        assertTrue(AppRunner.visibleTexts(ask.getDialog().getWindow().getDecorView()).contains("Vehicle already present in the request"));
        ask.getDialog().findViewById(R.id.save_button).performClick();
        await("the bulk request", () -> backend.data("taltazo_bulk_requests").toString().contains("KA01CD2003"));
    }
}
