package com.ixlevio.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.R;
import com.ixlevio.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;

/**
 * The OTP entry as the phone login opens it (Navigator.openEnterOtp with the number and the
 * phone id the backend gave): it shows the number, and typing the OTP the backend sent signs the
 * user in (the session is stored) and restarts the app from the splash; a wrong one is refused
 * with an error and signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterOtpActivityLightTest extends BackendTestBase {

    @Test
    public void typingTheSentOtpSignsIn() {
        EnterOtpActivityLight screen = openOtpEntry();
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("9876500001"));

        ((TextView) screen.findViewById(R.id.et_otp)).setText(backend.lastOtp());
        await("the splash", () -> shadowOf(screen).peekNextStartedActivity() != null);

        assertFalse(PreferenceStore.getDefault().getString("authentication_token", "").isEmpty());
        assertEquals("true", PreferenceStore.getDefault().getString("login", ""));
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongOtpShowsAnError() {
        EnterOtpActivityLight screen = openOtpEntry();

        ((TextView) screen.findViewById(R.id.et_otp)).setText(backend.lastOtp().equals("0000") ? "1111" : "0000");
        await("the error", () -> screen.getString(R.string.some_err_occ).equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(PreferenceStore.getDefault().getString("authentication_token", "").isEmpty());
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
    }

    /** Resend asks the backend for another code, which the app reports as resent. */
    @Test
    public void resendAsksForAnotherCode() {
        EnterOtpActivityLight screen = openOtpEntry();
        networkOn();
        screen.findViewById(R.id.resend_sms).performClick();
        awaitEvent("otp_request_re_sent_success");
    }

    /** The phone login's step: the number is sent, and the OTP entry opens for it. */
    private EnterOtpActivityLight openOtpEntry() {
        deps.getLoginRequester().validatePhoneNumber("91", "9876500001");
        awaitEvent("number_received_success");
        new Navigator().openEnterOtp(RuntimeEnvironment.getApplication(), "9876500001", 1L, "sign_in");
        return AppRunner.openStarted(EnterOtpActivityLight.class);
    }
}
