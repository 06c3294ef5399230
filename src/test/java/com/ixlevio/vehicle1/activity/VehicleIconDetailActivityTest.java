package com.ixlevio.vehicle1.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * A vehicle's details, as its Navigator route opens them: the seeded device details are shown,
 * and an edited display name is saved to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleIconDetailActivityTest extends BackendTestBase {

    @Test
    public void showsTheDeviceAndSavesAnEditedDisplayName() throws Exception {
        signIn();
        cacheVehicles();
        new Navigator().openVehicleIconDetail(RuntimeEnvironment.getApplication(), 1L);
        Activity screen = AppRunner.openStarted(VehicleIconDetailActivity.class);

        await("the device details", () -> AppRunner.visibleTexts(screen).contains("356938035643801"));
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("GT06"));

        screen.findViewById(R.id.edit_display_number_iv).performClick();
        EditText name = screen.findViewById(R.id.display_name_et);
        name.setText("Pune truck 1");
        screen.findViewById(R.id.save_button).performClick();
        await("the saved name", () -> backend.requests().contains("PUT /api/v1/vehicles/1/display_number"));
    }
}
