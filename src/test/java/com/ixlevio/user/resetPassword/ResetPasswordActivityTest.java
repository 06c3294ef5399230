/*
 * Each test opens ResetPasswordActivity by its Navigator route, choosing the step by the fragment
 * key and passing the rest in a Bundle of extras. It then types into that step's views, taps, and
 * polls with await until a started activity or a dialog tag appears, and checks backend.requests()
 * for the endpoint the step should have called. The backend fixture from BackendTestBase records
 * those requests and hands out the OTP it sent through lastOtp. A step that opens the next one is
 * followed by reading the queued intent, and only the last test builds an activity from that
 * intent to go on.
 */
package com.ixlevio.user.resetPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * Forgot password as the username login opens it (Navigator.openResetPassword "forgot_password",
 * source "login"): switched to e-mail, a typed address and Continue ask the backend for a reset
 * OTP and open the verify step with that address. Change password as the profile opens it: a valid
 * new password is sent and the offer to sign out the other sessions follows. The verify step as
 * the forgot step opens it: the code sent to the account's phone opens the new-password step, where
 * a new password is sent and the offer to sign out the other sessions follows, which a rotation
 * survives.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest extends BackendTestBase {

    @Test
    public void anEmailAsksForAResetOtpAndOpensTheVerifyStep() {
        Bundle extras = new Bundle();
        extras.putString("source", "login");
        new Navigator().openResetPassword(RuntimeEnvironment.getApplication(), "forgot_password", extras);
        ResetPasswordActivity screen = AppRunner.openStarted(ResetPasswordActivity.class);
        // "+91" on screen shows the form opens in phone mode, so the toggle below must flip it to
        // e-mail, seen as its label turning to "Continue with phone".
        awaitTexts(screen, "Continue with email", "+91");

        screen.findViewById(R.id.toggle_mode_text).performClick();
        awaitTexts(screen, "Continue with phone");
        ((TextView) screen.findViewById(R.id.email_input)).setText("owner@fleet.example");
        screen.findViewById(R.id.continue_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it for the checks.
        await("the verify step", () -> shadowOf(screen).peekNextStartedActivity() != null);

        assertTrue(backend.requests().toString(), backend.requests().contains("POST /api/v1/auth/password/otp"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The verify step is the same activity class reopened with another fragment key, so the
        // class name alone cannot tell the steps apart.
        assertEquals("verify_phone", next.getStringExtra("reset_password_fragments"));
        assertEquals("owner@fleet.example", next.getStringExtra("email_id"));
    }

    @Test
    public void aChangedPasswordOffersToSignOutTheOtherSessions() {
        // Change password is reached from the profile, so a signed-in user is set up and
        // fetchUserData is awaited before the screen opens.
        signIn();
        awaitValue(deps.getUserRepository().fetchUserData());
        Bundle extras = new Bundle();
        extras.putString("source", "profile");
        new Navigator().openResetPassword(RuntimeEnvironment.getApplication(), "change_password", extras);
        ResetPasswordActivity screen = AppRunner.openStarted(ResetPasswordActivity.class);

        ((TextView) screen.findViewById(R.id.curr_password)).setText("fleet123");
        ((TextView) screen.findViewById(R.id.password)).setText("Fleet4567");
        ((TextView) screen.findViewById(R.id.confirm_password)).setText("Fleet4567");
        screen.findViewById(R.id.button_save).performClick();
        // The form is read from the frame container after the tap, and the success dialog is
        // looked up in its child fragment manager, not the activity's.
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        await("the sign-out offer", () -> form.getChildFragmentManager().findFragmentByTag("success_change_password_dialog_tag") != null);
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /api/v1/auth/password/change"));

        DialogFragment offer = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("success_change_password_dialog_tag");
        // Tapping sign-out on the offer posts the "logout_from_other_accounts" event, and the
        // screen then finishes.
        offer.requireDialog().findViewById(R.id.logout_button).performClick();
        awaitEvent("logout_from_other_accounts");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSentOtpOpensTheNewPasswordStep() {
        // The OTP is requested straight from the repository, not through the forgot step; its
        // response supplies the user id and phone that the verify step reads from the extras.
        ResetPasswordResponse sent = awaitValue(deps.getPasswordRepository().sendOtp("owner@fleet.example", null, null)).getValue();
        Bundle extras = new Bundle();
        extras.putString("source", "login");
        extras.putString("USER_ID", sent.getData().getUserID());
        extras.putString("PHONE", sent.getData().getPhoneNumber());
        extras.putString("email_id", "owner@fleet.example");
        new Navigator().openResetPassword(RuntimeEnvironment.getApplication(), "verify_phone", extras);
        ResetPasswordActivity screen = AppRunner.openStarted(ResetPasswordActivity.class);
        // The phone from the response is shown masked in the prompt.
        awaitTexts(screen, "Enter the OTP sent to 98765*0001");

        ((TextView) screen.findViewById(R.id.et_otp)).setText(backend.lastOtp());
        await("the new password step", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("reset_password", next.getStringExtra("reset_password_fragments"));
        // The user id from the response is carried on to the new-password step.
        assertEquals("1", next.getStringExtra("USER_ID"));

        // Robolectric only records started activities, so the new-password step is built from the
        // captured intent to continue.
        ResetPasswordActivity step = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        ((TextView) step.findViewById(R.id.password)).setText("Fleet4567");
        ((TextView) step.findViewById(R.id.confirm_password)).setText("Fleet4567");
        step.findViewById(R.id.button_save).performClick();
        Fragment form = step.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        await("the sign-out offer", () -> form.getChildFragmentManager().findFragmentByTag("success_change_password_dialog_tag") != null);
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /api/v1/auth/password/reset"));
        // No assertion follows: the test passes if recreating with the dialog open and settling
        // throws nothing.
        step.recreate(); // a rotation with the offer open
        AppRunner.settle(step);
    }
}
