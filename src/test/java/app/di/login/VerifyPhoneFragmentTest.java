/*
 * Covers the two branches of the phone verification screen hosted in DashboardActivity. sendNumber
 * loads the profile, opens the route, types a number, taps send and waits for the next activity.
 * Each test then checks which auth endpoint the backend received. Whether a number counts as new
 * depends on the backend's stored user number, which the second test rewrites before sendNumber
 * fetches the profile.
 */
package app.di.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.user.data.EnterOtpActivityLight;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The phone number verification as the profile's number row opens it (Navigator.openVerifyPhone):
 * a new number is added on the backend and its OTP entry opens in place of this screen; the
 * user's own number (stored as "+91..." from the backend) only gets a new OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneFragmentTest extends BackendTestBase {

    @Test
    public void aNewNumberIsAddedAndItsOtpEntryOpens() throws Exception {
        signIn();
        DashboardActivity screen = sendNumber("9876500002");

        assertTrue(backend.requests().toString(), backend.requests().contains("POST /api/v1/auth/phone"));
        Intent otp = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnterOtpActivityLight.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876500002", otp.getStringExtra("number"));
        assertEquals("verify_phone_num", otp.getStringExtra("source"));
        // The verification screen finishes itself, so the OTP entry takes its place rather than
        // stacking on top of it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theStoredNumberOnlyGetsANewOtp() throws Exception {
        signIn();
        // Rewrites the backend's user record before sendNumber fetches it. The app then sees
        // "+919876500001", so the typed "9876500001" counts as the user's own number.
        backend.data("user").getAsJsonObject().getAsJsonObject("phone_number").addProperty("number", "+919876500001");
        DashboardActivity screen = sendNumber("9876500001");

        assertTrue(backend.requests().toString(), backend.requests().contains("POST /api/v1/auth/otp"));
        assertFalse(backend.requests().toString(), backend.requests().contains("POST /api/v1/auth/phone"));
        assertEquals(EnterOtpActivityLight.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The profile's number row opens the verification; the typed number is sent. */
    private DashboardActivity sendNumber(String number) throws Exception {
        // The profile is loaded before the screen opens; the screen compares the typed number
        // against the number in that profile.
        awaitValue(deps.getUserRepository().fetchUserData());
        new Navigator().openVerifyPhone(RuntimeEnvironment.getApplication(), "profile");
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        // Waits until the country code is shown, so the form is laid out before text is typed into
        // it.
        awaitTexts(screen, "+91");
        ((TextView) screen.findViewById(R.id.et_number)).setText(number);
        screen.findViewById(R.id.send_otp).performClick();
        // Uses peek rather than get, so the intent is still there for the tests to take with
        // getNextStartedActivity afterwards.
        await("the OTP entry", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }
}
