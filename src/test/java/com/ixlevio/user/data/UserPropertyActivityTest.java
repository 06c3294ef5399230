/*
 * Each test signs in, opens the profile with Navigator and openStarted, and waits with awaitTexts
 * for the backend's values, because the screen fills only after the replies arrive. Navigation
 * away is checked through the started intent, except for the language choice, which is opened so
 * that a language can be picked. Backend state is set before opening when a case needs it, and
 * read back afterwards to see what was sent.
 */
package com.ixlevio.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.R;
import com.ixlevio.language.activity.SelectLanguageActivity;
import com.ixlevio.user.login.SubLoginActivity;
import com.ixlevio.user.profile.SelectUnitActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The profile as the landing menu opens it (Navigator.openViewProfile): the signed-in user's
 * name, login, alert e-mail and time zone from the backend, and a tap on the unit row opening the
 * unit choice; its edit menu opening the edit form, whose Save sends the changed name; a KYC in
 * review shown as such, and tapping it explaining the status (KycStatusDialog); its "Log out" row
 * signing out to the phone login, and its language row opening the language choice, whose pick
 * is sent to the backend.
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

        // clickMenuItem invokes the options item through the shadow, with no toolbar drawn or
        // tapped.
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        // Both are awaited because the fragment can be found by tag before its view exists, and
        // requireView below would then throw.
        await("the edit form", () -> screen.getSupportFragmentManager().findFragmentByTag("edit_profile") != null
                && screen.getSupportFragmentManager().findFragmentByTag("edit_profile").getView() != null);
        View form = screen.getSupportFragmentManager().findFragmentByTag("edit_profile").requireView();
        // The form starts filled with the stored name.
        assertEquals("Asha Rao", ((TextView) form.findViewById(R.id.input_name)).getText().toString());
        ((TextView) form.findViewById(R.id.input_name)).setText("Asha R. Rao");
        form.findViewById(R.id.button).performClick();
        // The check is made on the backend's user record, not on the screen.
        await("the saved name", () -> backend.data("user").getAsJsonObject().get("name").getAsString().equals("Asha R. Rao"));
    }

    @Test
    public void aKycInReviewIsExplainedWhenTapped() {
        signIn();
        // The status is set on the seeded user before the screen opens, so the first load already
        // reads 10, which the screen shows as in review.
        backend.data("user").getAsJsonObject().addProperty("kyc_status", 10);
        new Navigator().openViewProfile(RuntimeEnvironment.getApplication());
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Asha Rao", "KYC in review");

        screen.findViewById(R.id.update_kyc_layout).performClick();
        // The status dialog is added to the profile fragment's child manager, not the activity's,
        // so it is looked up there.
        androidx.fragment.app.Fragment profile = screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        await("the KYC status", () -> profile.getChildFragmentManager().findFragmentByTag("kyc_status_dialog_tag") != null);
        app.di.profile2.KycStatusDialog dialog = (app.di.profile2.KycStatusDialog) profile.getChildFragmentManager()
                .findFragmentByTag("kyc_status_dialog_tag");
        assertEquals(screen.getString(R.string.kyc_under_process), dialog.binding.heading.getText().toString());
        dialog.binding.btnPrimaryAction.performClick();
        // isAdded turns false once the primary action has dismissed and removed the dialog.
        await("the KYC status closed", () -> !dialog.isAdded());
    }

    @Test
    public void theLogOutRowSignsOutToThePhoneLogin() {
        signIn();
        new Navigator().openViewProfile(RuntimeEnvironment.getApplication());
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Asha Rao", "Log out");

        assertTrue(tapRow(screen.getWindow().getDecorView(), "Log out"));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubLoginActivity.class.getName(), login.getComponent().getClassName());
        // This extra selects the phone login among the login screen's fragments.
        assertEquals("number_login", login.getStringExtra("sub_login_fragments"));
        // The session may be cleared after the intent is started, hence the wait.
        await("the session cleared", () -> PreferenceStore.getDefault().getString("authentication_token", "").isEmpty());
    }

    @Test
    public void theLanguageRowSendsThePickedLanguage() {
        signIn();
        awaitValue(deps.getUserRepository().fetchUserData()); // the profile (region India), stored as the app's start does
        new Navigator().openViewProfile(RuntimeEnvironment.getApplication());
        UserPropertyActivity screen = AppRunner.openStarted(UserPropertyActivity.class);
        awaitTexts(screen, "Asha Rao", "Select your language");

        assertTrue(tapRow(screen.getWindow().getDecorView(), "Select your language"));
        SelectLanguageActivity languages = AppRunner.openStarted(SelectLanguageActivity.class);
        awaitTexts(languages, "English", "हिन्दी");
        // The row is found by its label in Hindi script, as the list shows it.
        assertTrue(tapRow(languages.getWindow().getDecorView(), "हिन्दी"));
        await("the language sent", () -> backend.requests().contains("PUT /api/v1/user/language"));
        // The backend stores the pick as the code hi.
        assertEquals("hi", backend.data("user/language").getAsString());
    }
}
