package com.ixlevio.user.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.user.profile.SelectUnitActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The profile as the landing menu opens it (Navigator.openViewProfile): the signed-in user's
 * name, login, alert e-mail and time zone from the backend, and a tap on the unit row opening the
 * unit choice.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPropertyActivityTest extends BackendTestBase {

    @Test
    public void showsTheUserAndOpensTheUnitChoice() {
        signIn();
        new Navigator().openViewProfile(RuntimeEnvironment.getApplication());
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Asha Rao", "owner@fleet.example", "Asia/Kolkata");

        screen.findViewById(R.id.select_unit_layout).performClick();
        assertEquals(SelectUnitActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
