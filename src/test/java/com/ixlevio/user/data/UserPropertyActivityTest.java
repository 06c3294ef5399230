package com.ixlevio.user.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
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
 * unit choice; its edit menu opening the edit form, whose Save sends the changed name.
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

    @Test
    public void theEditMenuOpensTheFormThatSavesTheName() {
        signIn();
        new Navigator().openViewProfile(RuntimeEnvironment.getApplication());
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Asha Rao");

        shadowOf(screen).clickMenuItem(R.id.action_edit);
        await("the edit form", () -> screen.getSupportFragmentManager().findFragmentByTag("edit_profile") != null
                && screen.getSupportFragmentManager().findFragmentByTag("edit_profile").getView() != null);
        View form = screen.getSupportFragmentManager().findFragmentByTag("edit_profile").requireView();
        assertEquals("Asha Rao", ((TextView) form.findViewById(R.id.input_name)).getText().toString());
        ((TextView) form.findViewById(R.id.input_name)).setText("Asha R. Rao");
        form.findViewById(R.id.button).performClick();
        await("the saved name", () -> backend.data("user").getAsJsonObject().get("name").getAsString().equals("Asha R. Rao"));
    }
}
