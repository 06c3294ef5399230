/*
 * Drives the ID sign-in screen end to end against the local backend. The test turns the network
 * on, opens the screen through Navigator's route, and types an e-mail and password. It then taps
 * Login and waits for the stored session token. Only after that does it check the backend's
 * request log and the profile fields the app stored.
 */
package app.di.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.R;
import com.ixlevio.user.login.SubLoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The login-id sign-in as the phone login's "login with ID" opens it (Navigator.openUsernameLogin):
 * the account's e-mail and password and Login sign the user in (the backend's session is stored).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest extends BackendTestBase {

    @Test
    public void emailAndPasswordSignIn() {
        networkOn();
        // The route only starts the activity. openStarted then builds the activity from that
        // started intent, so the Navigator call has to come first.
        Navigator.openUsernameLogin(RuntimeEnvironment.getApplication());
        SubLoginActivity screen = AppRunner.openStarted(SubLoginActivity.class);

        ((TextView) screen.findViewById(R.id.username_field)).setText("owner@fleet.example");
        ((TextView) screen.findViewById(R.id.password_field)).setText("fleet123");
        screen.findViewById(R.id.login).performClick();
        // Only the token is awaited. The name and the login flag are read right after it, so they
        // are expected to be written no later than the token.
        await("the session", () -> !PreferenceStore.getDefault().getString("authentication_token", "").isEmpty());

        assertTrue(backend.requests().toString(), backend.requests().contains("POST /api/v1/auth/login"));
        assertEquals("Asha Rao", PreferenceStore.getDefault().getString("name", ""));
        assertEquals("true", PreferenceStore.getDefault().getString("login", ""));
    }
}
