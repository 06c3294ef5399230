/*
 * Starts the rating screen directly and rates in its first sheet with four right-arrow key
 * presses. It then fills and submits the feedback form that follows. The rating is read back from
 * the bar instead of being assumed, and the form's title, the backend record and the form's
 * removal are all checked against that value.
 */
package com.ixlevio.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;
import app.di2.BackendTestBase;
import app.ui.sheet.RateSheet;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The rating flow as RatingManager starts it: stars picked in the first sheet (RateSheet) open
 * the feedback form with that rating's title, and Submit sends the rating and the typed feedback
 * to the backend, then thanks the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatingActivityTest extends BackendTestBase {

    @Test
    public void pickedStarsAndFeedbackReachTheBackend() {
        signIn();
        networkOn();
        AppRatingActivity screen = Robolectric.buildActivity(AppRatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppRatingActivity.class)).setup().get();
        AppRunner.settle(screen);
        RateSheet dialog = (RateSheet) screen.getSupportFragmentManager().findFragmentByTag("RATE_SHEET");
        RatingBar stars = dialog.requireView().findViewById(R.id.ratingBar);
        // Each right-arrow key press steps the bar's rating up. The resulting value is read from
        // the bar below, not counted here.
        for (int i = 0; i < 4; i++) {
            stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        float rating = stars.getRating();
        await("the feedback form", () -> screen.findViewById(R.id.tv_submit) != null);
        // Titles are indexed by rating minus one, so a rating of 4 picks index 3. The int cast
        // drops any fraction first.
        assertEquals(screen.getResources().getStringArray(R.array.rating_option_titles)[(int) rating - 1],
                ((TextView) screen.findViewById(R.id.tv_subtitle)).getText().toString());

        ((TextView) screen.findViewById(R.id.et_feedback)).setText("Live map is slow");
        screen.findViewById(R.id.tv_submit).performClick();
        // The backend's ratings array fills only after the submit request arrives, so it is
        // polled.
        await("the rating", () -> backend.data("ratings").getAsJsonArray().size() > 0);
        JsonObject sent = backend.data("ratings").getAsJsonArray().get(0).getAsJsonObject();
        // Compared as floats within 0.01, since the rating passes through JSON.
        assertEquals(rating, sent.get("rating").getAsFloat(), 0.01);
        assertEquals("Live map is slow", sent.get("feedback").getAsString());
        // findViewById returning null means the form has left the screen after sending.
        assertTrue(screen.findViewById(R.id.tv_submit) == null);
    }
}
