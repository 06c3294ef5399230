/*
 * Exercises the login requester and the user repository directly, without screens. Each call's
 * outcome is read back from the EventBus events the base records (awaitEvent, by message name) or
 * from LiveData (awaitValue). validateSeedNumber is the shared first step: it yields the phone id
 * that validateOtp needs. The correct OTP is taken from the backend's last issued value.
 */
package app.di.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.di.otp.UserSessionSaver;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import backend.Backend;
import com.ixlevio.user.data.model.UserDataResponse;
import com.ixlevio.user.data.model.ValidateNumberResponse;
import com.ixlevio.user.login.SubLoginActivity;
import com.ixlevio.user.login.model.SignInOtpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in by phone and OTP through LoginRequester, the session the app stores from it, the
 * profile read with that session (UserRepository), and the error paths the sign-in screens
 * handle: a wrong OTP, an unreachable server, an expired session.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInNetworkTest extends BackendTestBase {

    /**
     * An empty string means no session is stored. The wrong-OTP and expired-session tests compare
     * against it.
     */
    private static String storedToken() {
        return PreferenceStore.getDefault().getString("authentication_token", "");
    }

    /**
     * Validates the seeded number and requires it to be registered, so an OTP sign-in can follow.
     * Returns the phone id that validateOtp takes.
     */
    private long validateSeedNumber() {
        deps.getLoginRequester().validatePhoneNumber("91", "9876500001");
        ValidateNumberResponse number = (ValidateNumberResponse) awaitEvent("number_received_success");
        assertTrue(number.isRegistered());
        return number.getPhoneId();
    }

    @Test
    public void signInByPhoneAndOtpThenLoadTheProfile() {
        long phoneId = validateSeedNumber();
        deps.getLoginRequester().validateOtp(phoneId, backend.lastOtp());
        SignInOtpResponse signIn = (SignInOtpResponse) awaitEvent("otp_validation_success");
        // validateOtp only posts the reply. The test stores the session itself through the app's
        // saver, and that call is what fills the token and user_number.
        UserSessionSaver.INSTANCE.saveUserSession(signIn.getUserDataResponse(), signIn.isSignUp());
        assertFalse(storedToken().isEmpty());
        assertEquals("9876500001", PreferenceStore.getDefault().getString("user_number", ""));

        // fetchUserData runs with the token stored above. The region name asserted next is
        // expected to have been stored as part of this fetch.
        UserDataResponse user = awaitValue(deps.getUserRepository().fetchUserData()).getValue();
        assertEquals("Asha Rao", user.getName());
        assertEquals("India", PreferenceStore.getDefault().getString("USER_REGION_NAME", ""));
    }

    @Test
    public void aWrongOtpSignsNobodyIn() {
        long phoneId = validateSeedNumber();
        // Chooses an OTP that always differs from the issued one: if the backend issued "0000" it
        // sends "1111", otherwise it sends "0000".
        deps.getLoginRequester().validateOtp(phoneId, backend.lastOtp().equals("0000") ? "1111" : "0000");
        // A rejected OTP still arrives under the success event name. The failure shows only in
        // isSuccess and a null user.
        SignInOtpResponse reply = (SignInOtpResponse) awaitEvent("otp_validation_success");
        assertFalse(reply.isSuccess());
        assertNull(reply.getUserDataResponse());
        assertEquals("", storedToken());
    }

    @Test
    public void anUnreachableServerIsReportedAsAFailure() {
        // Stopping the backend before the call makes the connection fail, and the requester
        // reports that under the failure event name.
        Backend.stop();
        deps.getLoginRequester().validatePhoneNumber("91", "9876500001");
        assertNotNull(awaitEvent("number_received_failure"));
    }

    @Test
    public void anExpiredSessionSignsOutToTheNumberLogin() {
        signIn();
        backend.expireTokens();
        // Any authenticated call can trigger the expiry handling; the driver list is used here.
        // Its success event still arrives, but with no payload.
        deps.getDriverRepository().fetchAllDrivers();
        assertNull(awaitEvent("data_driver_manager_refreshed_success"));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("number_login", next.getStringExtra("sub_login_fragments"));
        // The token may be cleared after the activity start has been recorded, so it is awaited
        // rather than asserted.
        await("the session cleared", () -> storedToken().isEmpty());
    }
}
