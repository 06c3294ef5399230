/*
 * Reaches the landscape chart the way a user would: the statistics screen is opened, its data
 * awaited, and the button under R.id.brand_text clicked. The intent that click starts must target
 * FuelStatisticsChartLandscapeActivity and is then used to build it, so the chart gets whatever
 * the intent carries. The test waits for chart data, checks the three legend labels, and clicks
 * the same id on the chart screen to close it.
 */
package com.ixlevio.sensor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The landscape fuel chart, opened from the fuel statistics screen's orientation button with the
 * loaded statistics: it draws the chart with its legend, and the button closes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelStatisticsChartLandscapeActivityTest extends BackendTestBase {

    @Test
    public void drawsTheLoadedStatisticsAndClosesOnTheButton() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openFuelStatistics(app, 1L, null);
        FuelStatisticsActivity statistics = AppRunner.openStarted(FuelStatisticsActivity.class);
        // The orientation button is clicked only after the statistics are shown, so the landscape
        // screen is opened with the data already loaded.
        await("the statistics", () -> AppRunner.visibleTexts(statistics).contains("300.0 L"));
        statistics.findViewById(R.id.brand_text).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FuelStatisticsChartLandscapeActivity.class.getName(), opened.getComponent().getClassName());
        FuelStatisticsChartLandscapeActivity chart =
                Robolectric.buildActivity(FuelStatisticsChartLandscapeActivity.class, opened).setup().get();
        CombinedChart drawn = chart.findViewById(R.id.chart);
        await("the chart drawn", () -> drawn.getData() != null);
        List<String> texts = AppRunner.visibleTexts(chart);
        assertTrue(texts.toString(), texts.containsAll(List.of("Fuel", "Refuel", "Fuel theft")));

        chart.findViewById(R.id.brand_text).performClick();
        // Checked straight after the click with no wait, so the close must happen within the click
        // handler itself.
        assertTrue(chart.isFinishing());
    }
}
