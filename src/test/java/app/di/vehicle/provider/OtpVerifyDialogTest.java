package app.di.vehicle.provider;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import app.data.factory.Navigator;
import app.di.login.LoginEvent;
import app.di.profile2.ProfileFragment2;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.user.data.UserPropertyActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The dialog that signs the account out of its other sessions after a password change, as the
 * profile shows it when the change-password flow's logout dialog reports
 * "logout_from_other_accounts": Continue asks the backend to end the other sessions and keeps
 * the new token it returns for this device.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpVerifyDialogTest extends BackendTestBase {

    @Test
    public void continueEndsTheOtherSessionsAndKeepsTheNewToken() {
        signIn();
        String oldToken = token();
        OtpVerifyDialog dialog = openTheDialog();

        dialog.getBinding().continueButton.performClick();
        await("the new token", () -> !token().isEmpty() && !token().equals(oldToken));
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /api/v1/auth/logout"));
        await("the dialog closed", () -> !dialog.isAdded());
    }

    /** A rotation while the dialog is open recreates the profile screen, dialog included. */
    @Test
    public void theScreenIsRecreatedWithTheDialogOpen() {
        signIn();
        Activity screen = openTheDialog().requireActivity();
        screen.recreate();
        AppRunner.settle(screen);
    }

    private OtpVerifyDialog openTheDialog() {
        new Navigator().openViewProfile(RuntimeEnvironment.getApplication());
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Asha Rao");

        EventBus.getDefault().post(new LoginEvent("logout_from_other_accounts"));
        Fragment profile = screen.getSupportFragmentManager().findFragmentById(com.ixlevio.R.id.frame_container);
        assertTrue(String.valueOf(profile), profile instanceof ProfileFragment2);
        await("the dialog", () -> profile.getChildFragmentManager().findFragmentByTag("logout_change_password_dialog_tag") != null);
        OtpVerifyDialog dialog = (OtpVerifyDialog) profile.getChildFragmentManager().findFragmentByTag("logout_change_password_dialog_tag");
        assertTrue(AppRunner.visibleTexts(dialog.requireDialog().getWindow().getDecorView()).contains("Continue"));
        return dialog;
    }

    private static String token() {
        return PreferenceStore.getDefault().getString("authentication_token", "");
    }
}
