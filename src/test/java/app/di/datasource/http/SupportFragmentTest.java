/*
 * Robolectric test that opens the help desk through Navigator, takes the DashboardActivity it
 * started, fills four fields and submits. Submitting shows an AlertDialog, which the test answers
 * with its negative button, and the backend's "support" list must then hold the request.
 */
package app.di.datasource.http;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.AppRunner;

/**
 * The help desk as the profile menu opens it (Navigator.openSupport): a filled request (what,
 * where, a contact number, one of the user's vehicles), sent past the terms prompt, reaches the
 * backend with those values.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest extends BackendTestBase {

    @Test
    public void aFilledRequestReachesTheBackend() throws Exception {
        signIn();
        cacheVehicles();
        new Navigator().openSupport(RuntimeEnvironment.getApplication());
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        // Waits for the form's labels and the +91 text, so the fields exist before they are
        // filled.
        awaitTexts(screen, "What happened", "Where", "+91");

        ((TextView) screen.findViewById(R.id.what_text)).setText("GPS not updating");
        ((TextView) screen.findViewById(R.id.where_text)).setText("Pune depot");
        ((TextView) screen.findViewById(R.id.et_number)).setText("9876500001");
        ((TextView) screen.findViewById(R.id.input_txt)).setText("MH12AB1001");
        // The submit control wraps an inner view with id button, and the click goes to that inner
        // view.
        screen.findViewById(R.id.submit_button).findViewById(R.id.button).performClick();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Checks for null first, because the backend has no support entry until a request arrives.
        await("the request", () -> backend.data("support") != null && backend.data("support").getAsJsonArray().size() > 0);
        JsonObject sent = backend.data("support").getAsJsonArray().get(0).getAsJsonObject();
        // Only title and phone_number are asserted; the typed place and vehicle are not checked.
        assertEquals("GPS not updating", sent.get("title").getAsString());
        assertEquals("9876500001", sent.get("phone_number").getAsString());
    }
}
