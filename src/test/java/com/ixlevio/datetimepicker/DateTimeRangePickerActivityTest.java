/*
 * Builds the picker directly from the intent its companion factory makes, lets it settle, and
 * checks the shown text for the year and the start time. It then runs the Done menu action and
 * reads the result the activity set. No backend is involved, so the plain Robolectric runner is
 * used without BackendTestBase.
 */
package com.ixlevio.datetimepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.datetime.DateTimeRangeViewModel;
import com.ixlevio.R;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The custom date range picker, opened as the reports' date picker opens it: it shows the range it
 * was given, and Done hands that range back.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeRangePickerActivityTest {

    @Test
    public void showsTheGivenRangeAndReturnsItOnDone() {
        long start = 1764578700000L; // 2025-12-01 08:45 UTC
        long end = 1764612000000L;   // 2025-12-01 18:00 UTC
        // The UTC zone makes the start display as 8:45 whatever the host's zone is. The remaining
        // arguments are passed as given.
        Intent intent = DateTimeRangePickerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                TimeZone.getTimeZone("UTC"), start, end, 0L, 1765000000000L, 31, false);
        DateTimeRangePickerActivity screen = Robolectric.buildActivity(DateTimeRangePickerActivity.class, intent).setup().get();
        AppRunner.settle(screen);
        assertTrue(AppRunner.visibleTexts(screen).toString(),
                AppRunner.visibleTexts(screen).stream().anyMatch(t -> t.contains("2025") && t.contains("8:45")));

        screen.findViewById(R.id.toolbar);
        ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.dateTimeRangePickerDoneItem, 0);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries the unchanged start and end millis under the view model's keys. The
        // default of 0 would fail the match.
        assertEquals(start, shadowOf(screen).getResultIntent().getLongExtra(DateTimeRangeViewModel.startDateTimeKey, 0));
        assertEquals(end, shadowOf(screen).getResultIntent().getLongExtra(DateTimeRangeViewModel.endDateTimeKey, 0));
    }
}
