/*
 * Opens the fuel statistics screen for vehicle 1 by taking the intent Navigator.openFuelStatistics
 * started and building FuelStatisticsActivity from it, so the screen gets the same extras. The
 * statistics come from a POST to the fuel statistics endpoint. The test waits for one summary
 * figure, then checks the rest as a group. Clicking the first row must open the refuel alerts
 * sheet, tagged refuel_alert_dialog, listing one refuel.
 */
package com.ixlevio.sensor.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * A vehicle's fuel statistics, opened by its Navigator route: the date picker's first period asks
 * for the statistics, the screen shows the seeded summary, and tapping the refuel row opens the
 * alerts sheet on its refuel tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelStatisticsActivityTest extends BackendTestBase {

    @Test
    public void showsTheSummaryAndOpensTheRefuelAlerts() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openFuelStatistics(app, 1L, null);
        // getNextStartedActivity consumes the intent, so this test builds the activity from it
        // directly.
        Intent started = shadowOf(app).getNextStartedActivity();
        FuelStatisticsActivity screen = Robolectric.buildActivity(FuelStatisticsActivity.class, started).setup().get();
        await("the seeded summary", () -> AppRunner.visibleTexts(screen).contains("300.0 L"));
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Fuel statistics", "9.5 L", "38.4 km", "4.04 km/L")));
        assertTrue(backend.requests().contains("POST /api/v1/fuel/statistics"));

        // The refuel sheet takes the alerts as they stand when it opens: they are applied, off the
        // main thread, just before the chart is drawn.
        com.github.mikephil.charting.charts.CombinedChart chart = screen.findViewById(R.id.chart);
        await("the drawn chart", () -> chart.getData() != null);
        screen.findViewById(R.id.first_row).performClick();
        // The sheet, its dialog and its showing state are all checked before texts are read,
        // because the fragment can exist before its dialog is created or shown.
        await("the refuel alerts sheet", () -> {
            DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("refuel_alert_dialog");
            return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing()
                    && AppRunner.visibleTexts(sheet.getDialog().getWindow().getDecorView()).contains("Refuel (1)");
        });
    }
}
