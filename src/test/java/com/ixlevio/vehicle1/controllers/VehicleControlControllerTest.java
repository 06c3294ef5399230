/*
 * Opens vehicle one and waits until the switch exists and is shown, by which time the mobilizer
 * state has been fetched. It checks that the switch starts unlocked. It then clicks the control
 * tab, the switch and the confirmation's positive button, and waits for the recorded POST.
 */
package com.ixlevio.vehicle1.controllers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import androidx.appcompat.app.AlertDialog;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The immobiliser control on the live tab of a vehicle that uses one: its state comes from the
 * backend, and locking it, once confirmed, sends the immobilise request (the stand-in only records it).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleControlControllerTest extends BackendTestBase {

    @Test
    public void lockingAfterConfirmationSendsTheImmobiliseRequest() throws Exception {
        VehicleDetailActivity screen = openVehicleOne();

        // findViewById can return null until the live tab's views exist, so both the null check
        // and the visibility check are polled.
        await("the immobiliser state", () -> screen.findViewById(R.id.switch_on_off) != null
                && screen.findViewById(R.id.switch_on_off).getVisibility() == View.VISIBLE);
        assertTrue(backend.requests().contains("GET /api/v1/vehicles/1/mobilizer"));
        CompoundButton lock = screen.findViewById(R.id.switch_on_off);
        assertFalse(lock.isChecked());

        screen.findViewById(R.id.tv_vehicle_control).performClick();
        lock.performClick();
        // The latest dialog shown is taken to be the confirmation; the cast needs it to be an
        // androidx AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the immobilise request", () -> backend.requests().contains("POST /api/v1/vehicles/1/immobilize"));
    }
}
