/*
 * Reaches the time zone screen as a user does. The profile is opened, its time zone row tapped,
 * and the started intent built into the activity so that the profile's extras reach it. A zone is
 * picked by list position, saved with the screen's button and confirmed in the alert. The result
 * is checked three ways: the home activity started, the backend's stored zone, and the app's
 * preference.
 */
package com.ixlevio.user.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.R;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.user.data.UserPropertyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.AppRunner;

/**
 * The time zone choice as the profile's time zone row opens it (with the backend's time zones):
 * a picked zone, confirmed, is saved on the backend and in the app, which reopens home.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTimezoneActivityTest extends BackendTestBase {

    @Test
    public void aConfirmedZoneIsSavedAndHomeReopens() {
        signIn();
        new Navigator().openViewProfile(RuntimeEnvironment.getApplication());
        UserPropertyActivity profile = AppRunner.openStarted(UserPropertyActivity.class);
        // Waiting for the current zone means the row is tapped only after the profile has loaded.
        awaitTexts(profile, "Asia/Kolkata");
        profile.findViewById(R.id.ll_change_timezone).performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        SelectTimezoneActivity screen = Robolectric.buildActivity(SelectTimezoneActivity.class, started).setup().get();
        awaitTexts(screen, "Asia/Kolkata", "Asia/Dubai", "UTC");

        ((RecyclerView) screen.findViewById(R.id.rv_timezones)).getChildAt(1).performClick();
        screen.findViewById(R.id.button_layout).findViewById(R.id.button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("home", () -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(LandingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asia/Dubai", backend.data("user/timezone").getAsString());
        assertEquals("Asia/Dubai", PreferenceStore.getDefault().getString("USER_TIMEZONE", ""));
    }
}
