/*
 * Both tests open vehicle 1's screen, tap its settings and then its details entry, and build
 * VehicleIconDetailActivity from the intent that getNextStartedActivityForResult captured. The
 * first test edits the display name, waits for the PUT request, and hands the details screen's
 * result back to the vehicle screen through receiveResult, so the vehicle title can be checked.
 * The second loads the icons from the HTTP service into VehicleIconManager before the details
 * open, taps the third icon, and recreates the screen through its ActivityController.
 */
package com.ixlevio.vehicle1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.injector.repoAlt.VehicleIconManager;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import start.AppRunner;

/**
 * A vehicle's details, as its settings on the vehicle screen open them (VehicleSettingFragment):
 * the seeded device details are shown, an edited display name is saved to the backend, and on the
 * way back the vehicle screen takes it as its title; a custom icon's change question is closed
 * by a rotation, not left blank.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleIconDetailActivityTest extends BackendTestBase {

    @Test
    public void showsTheDeviceAndSavesAnEditedDisplayNameThatBecomesTheTitle() throws Exception {
        VehicleDetailActivity vehicle = openVehicleOne();
        vehicle.findViewById(R.id.tv_vehicle_settings).performClick();
        AppRunner.settle(vehicle);
        assertEquals("MH12AB1001", ((TextView) vehicle.findViewById(R.id.tv_setting_title)).getText().toString());
        vehicle.findViewById(R.id.tv_vehicle_details).performClick();
        // The request code must match Navigator's constant for the result to be routed back to the
        // vehicle screen below.
        ShadowActivity.IntentForResult started = shadowOf(vehicle).getNextStartedActivityForResult();
        assertEquals(Navigator.VEHICLE_DETAILS_REQUEST_CODE, started.requestCode);
        VehicleIconDetailActivity screen = Robolectric.buildActivity(VehicleIconDetailActivity.class, started.intent).setup().get();

        // Polls until the seeded device number is on screen before the other texts are read.
        await("the device details", () -> AppRunner.visibleTexts(screen).contains("356938035643801"));
        java.util.List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("GT06"));
        // Installation, subscription start and expiry, from the seeded seconds
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("24 Dec 2024"))
                && texts.containsAll(java.util.List.of("24 December 2024", "23 December 2026")));

        // The edit icon shows the name field, which is then filled in and saved.
        screen.findViewById(R.id.edit_display_number_iv).performClick();
        EditText name = screen.findViewById(R.id.display_name_et);
        name.setText("Pune truck 1");
        screen.findViewById(R.id.save_button).performClick();
        await("the saved name", () -> backend.requests().contains("PUT /api/v1/vehicles/1/display_number"));
        AppRunner.settle(screen);

        // Going back sets the result code and intent; Robolectric does not deliver them by itself,
        // so receiveResult passes them to the vehicle screen as onActivityResult would.
        screen.onBackPressed();
        shadowOf(vehicle).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("Pune truck 1", ((TextView) vehicle.findViewById(R.id.tv_vehicle_title)).getText().toString());
    }

    @Test
    public void theIconQuestionClosesWhenTheScreenIsRecreated() throws Exception {
        // The network is switched on first, since getAllIcons is run synchronously with execute()
        // and its data is put into VehicleIconManager before the settings open.
        networkOn();
        VehicleDetailActivity vehicle = openVehicleOne();
        VehicleIconManager.getInstance().updateAllData(deps.getHttpApiService().getAllIcons().execute().body().getData());
        vehicle.findViewById(R.id.tv_vehicle_settings).performClick();
        AppRunner.settle(vehicle);
        vehicle.findViewById(R.id.tv_vehicle_details).performClick();
        ActivityController<VehicleIconDetailActivity> details = Robolectric.buildActivity(VehicleIconDetailActivity.class,
                shadowOf(vehicle).getNextStartedActivityForResult().intent).setup();
        VehicleIconDetailActivity screen = details.get();
        RecyclerView icons = screen.getVehicleIconsBinding().vehicleIconRv;
        // Three icons are expected, so position 2 is the last one, the custom pickup icon.
        await("the icons", () -> icons.getAdapter().getItemCount() == 3);
        icons.scrollToPosition(2);
        // After the scroll, laying out the texts binds the row, because
        // findViewHolderForAdapterPosition returns null for a position that has no view yet.
        AppRunner.laidOutTexts(screen);
        icons.findViewHolderForAdapterPosition(2).itemView.performClick(); // the custom pickup icon
        AppRunner.settle(screen);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("vehicle_icon_change_dialog"));
        // details.recreate swaps in a new instance, so details.get() is read again, while screen
        // still refers to the old one.
        details.recreate(); // a rotation with the question open, which the new screen has no icon for
        AppRunner.settle(details.get());
        assertNull(details.get().getSupportFragmentManager().findFragmentByTag("vehicle_icon_change_dialog"));
    }
}
