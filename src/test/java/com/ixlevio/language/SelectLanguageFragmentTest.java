/*
 * Opens the language picker by the profile route, lays out its list and checks that both languages
 * are listed. It then taps the second row. The restart to SplashActivity is read right after the
 * click, while the server update is polled afterwards through the backend's request log and the
 * language_sent flag.
 */
package com.ixlevio.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.R;
import com.ixlevio.language.activity.SelectLanguageActivity;
import com.ixlevio.splash.SplashActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The language picker opened from the profile by its Navigator route: it lists the languages;
 * picking one sends it to the server (LanguageSyncer), which clears the pending flag once the
 * server has it, and the app restarts from the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageFragmentTest extends BackendTestBase {

    @Test
    public void aPickedLanguageIsSentAndTheAppRestarts() {
        signIn();
        new Navigator().openSelectLanguage(RuntimeEnvironment.getApplication(), "profile");
        SelectLanguageActivity screen = AppRunner.openStarted(SelectLanguageActivity.class);
        RecyclerView list = screen.findViewById(R.id.language_list);
        list.measure(0, 0);
        // Measure and layout create the rows that getChildAt(1) clicks.
        list.layout(0, 0, 1000, 2000);
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("English", "हिन्दी")));

        // The second row is picked, so the choice differs from the first listed language.
        list.getChildAt(1).performClick();
        // Read straight after the click without waiting, so the splash start is recorded by then.
        Intent restarted = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restarted.getComponent().getClassName());
        // Polled, since the PUT completes after the restart has been started.
        await("the language sent", () -> backend.requests().contains("PUT /api/v1/user/language")
                && PreferenceStore.getDefault().getBoolean("language_sent", true));
    }
}
