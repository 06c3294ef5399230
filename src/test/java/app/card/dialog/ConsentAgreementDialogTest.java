/*
 * Robolectric test of the consent dialog, run against the test backend through LandingTestBase.
 * The setup calls run in this order, and the consent flag is changed before openLanding, so the
 * landing screen sees show_agreement as true once it opens.
 */
package app.card.dialog;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The updated consent agreement, which the landing screen opens when the backend asks for it, and
 * its accept button sending the user's consent.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentAgreementDialogTest extends LandingTestBase {

    @Test
    public void acceptingSendsTheConsentAndCloses() {
        signIn();
        networkOn();
        loadPermissions();
        loadAppData();
        backend.data("consent").getAsJsonObject().addProperty("show_agreement", true);
        LandingActivity screen = openLanding();
        // Waiting for the tagged fragment first keeps the next lines from working on a null dialog
        // fragment.
        await("the consent dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("consent_agreement_dialog_tag") != null);
        ConsentAgreementDialog dialog = (ConsentAgreementDialog) screen.getSupportFragmentManager().findFragmentByTag("consent_agreement_dialog_tag");
        assertTrue(dialog.getDialog().isShowing());

        dialog.binding.acceptButton.performClick();
        // getDialog() becomes null once the fragment is dismissed, so a null dialog counts as
        // closed, the same as a hidden one.
        await("the consent sent and the dialog closed", () -> backend.requests().contains("POST /api/v1/consent")
                && (dialog.getDialog() == null || !dialog.getDialog().isShowing()));
    }
}
