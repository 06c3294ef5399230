/*
 * Opens the language choice by the sign-in route and waits for both languages. It then taps the
 * first row and checks three results: the backend PUT, the language_selected flag in the
 * non-deleting store, and that a next screen was started.
 */
package com.ixlevio.language.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The language choice as OnboardingNavigator opens it after sign-in (Navigator.openSelectLanguage
 * "login"): the app's languages, and a tap on one marking the choice, sending it to the backend
 * and going on with the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest extends BackendTestBase {

    @Test
    public void listsTheLanguagesAndSendsTheChosenOne() {
        signIn();
        new Navigator().openSelectLanguage(RuntimeEnvironment.getApplication(), "login");
        SelectLanguageActivity screen = AppRunner.openStarted(SelectLanguageActivity.class);
        // The rows appear asynchronously, so their texts are awaited before any row is clicked.
        awaitTexts(screen, "English", "हिन्दी");

        ((RecyclerView) screen.findViewById(R.id.language_list)).getChildAt(0).performClick();
        // The PUT is polled because it goes out after the tap.
        await("the language sent", () -> backend.requests().contains("PUT /api/v1/user/language"));
        // The flag is read from the non-deleting store, not the default one.
        assertTrue(PreferenceStore.getNonDeleting().getBooleanValue("language_selected", false));
        // peekNextStartedActivity leaves the intent queued; only that some screen started is
        // checked, not which one.
        assertTrue(shadowOf(screen).peekNextStartedActivity() != null);
    }
}
