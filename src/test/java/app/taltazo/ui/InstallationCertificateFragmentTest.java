/*
 * Starts DashboardActivity directly with the three extras it reads for the certificate screen: the
 * marker extra, the owner details object and the tag id. The prefilled form must show the owner's
 * name, city and vehicle. Then a typed chassis number is submitted. The test waits for the
 * activity to finish, then checks the details stored on the backend and the certificate GET for
 * T1.
 */
package app.taltazo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import app.di2.BackendTestBase;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.taltazo.model.FastCertficateUserDetails;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * A toll tag's installation certificate, opened with the extras DashboardActivity reads for it:
 * the form is prefilled with the owner's details; Get certificate sends the corrected details,
 * fetches the certificate and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallationCertificateFragmentTest extends BackendTestBase {

    @Test
    public void sendsTheDetailsFetchesTheCertificateAndCloses() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra("install_taltazo_certi", "install_taltazo_certi")
                .putExtra("taltazo_user_obj", new FastCertficateUserDetails("Asha Rao", "Pune", "Tata 407", null))
                .putExtra("taltazo_id", "T1");
        // Built with the intent rather than through a Navigator route, because the screen needs
        // these extras; setup runs the activity to resumed.
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        AppRunner.settle(screen);
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Installation certificate", "Asha Rao", "Pune", "Tata 407")));

        ((EditText) screen.findViewById(R.id.tvChassisNumber)).setText("MA3CH12345");
        screen.findViewById(R.id.buttonGetTaltazoCertificate).performClick();
        // Closing is awaited as the last step, so both backend requests have happened by the time
        // it is true.
        await("the certificate fetched and the screen closed", screen::isFinishing);
        JsonObject sent = backend.data("taltazo/T1/certificate").getAsJsonObject();
        assertEquals("MA3CH12345", sent.get("chassis_number").getAsString());
        assertTrue(backend.requests().contains("GET /api/v1/taltazo/T1/certificate"));
    }
}
