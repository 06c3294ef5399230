/*
 * The login opens through Navigator's static route, and the test waits for the backend's country
 * code before typing a number and tapping Next. The network starts off in these tests, so a test
 * calls networkOn before any request can be expected. Results are read from the backend's request
 * log, the latest toast and the started intent.
 */
package com.ixlevio.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.user.data.EnterOtpActivityLight;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;

/**
 * The phone login as the signed-out start opens it (Navigator.openNumberLogin): the country code
 * from the backend's list, then a typed number and Next, which asks the backend for an OTP and
 * opens the OTP entry for that number; without a network or with an invalid number nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SubLoginActivityTest extends BackendTestBase {

    @Test
    public void nextWithANumberOpensTheOtpEntry() throws Exception {
        networkOn();
        Navigator.openNumberLogin(RuntimeEnvironment.getApplication());
        SubLoginActivity screen = AppRunner.openStarted(SubLoginActivity.class);
        // +91 appears only after the country list has loaded, so the number is typed after it.
        awaitTexts(screen, "+91");

        ((TextView) screen.findViewById(R.id.et_number)).setText("9876500001");
        screen.findViewById(R.id.accept_button).performClick();
        // peek keeps the intent queued for the checks below.
        await("the OTP entry", () -> shadowOf(screen).peekNextStartedActivity() != null);

        assertTrue(backend.requests().toString(), backend.requests().contains("GET /api/v1/auth/phone/validate"));
        Intent otp = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnterOtpActivityLight.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876500001", otp.getStringExtra("number"));
        // The source sign_in is the same value that the OTP test passes to Navigator.
        assertEquals("sign_in", otp.getStringExtra("source"));
    }

    @Test
    public void withoutNetworkOrWithAnInvalidNumberNothingIsSent() throws Exception {
        Navigator.openNumberLogin(RuntimeEnvironment.getApplication());
        SubLoginActivity screen = AppRunner.openStarted(SubLoginActivity.class);
        awaitTexts(screen, "+91");
        TextView number = screen.findViewById(R.id.et_number);

        number.setText("9876500001");
        screen.findViewById(R.id.accept_button).performClick();
        // With the network off the refusal shows at once, with no wait, and no request is sent.
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());

        networkOn();
        // Five digits are rejected as not a valid number.
        number.setText("12345");
        screen.findViewById(R.id.accept_button).performClick();
        // Settling lets posted work run, so a request, if one were made, would be logged before
        // the check below.
        AppRunner.settle(screen);
        assertEquals("Enter a valid number", ShadowToast.getTextOfLatestToast());
        // This one check covers both attempts: neither reached the backend.
        assertFalse(backend.requests().toString(), backend.requests().contains("GET /api/v1/auth/phone/validate"));
    }
}
