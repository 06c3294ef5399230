package com.ixlevio.sensor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.core.manager.DataFetcher;
import app.di2.BackendTestBase;
import app.vehicle.manager.VehicleFragmentDataManager;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * A vehicle's sensors, opened by its Navigator route once the vehicle list is cached and its data
 * manager receives vehicle updates (as after the app's start-up): the vehicle
 * number and its seeded fuel sensor are shown, and tapping the fuel sensor opens that vehicle's
 * fuel statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorInformationActivityTest extends BackendTestBase {

    @Test
    public void showsTheSensorsAndOpensFuelStatistics() throws Exception {
        signIn();
        // As at a fresh start no start-up fetch runs (an earlier test's may still be retrying), so
        // the screen's vehicle refresh is sent.
        DataFetcher.getInstance().destroyManager();
        VehicleFragmentDataManager vehicles = VehicleFragmentDataManager.getCurrentInstance();
        vehicles.updateAllData(deps.getHttpApiService().getVehicleIndex().execute().body());
        if (!EventBus.getDefault().isRegistered(vehicles)) {
            EventBus.getDefault().register(vehicles);
        }
        try {
            openAndTapTheFuelSensor();
        } finally {
            EventBus.getDefault().unregister(vehicles);
        }
    }

    private void openAndTapTheFuelSensor() {
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openSensorInformation(app, 1L);
        SensorInformationActivity screen = AppRunner.openStarted(SensorInformationActivity.class);
        RecyclerView sensors = screen.getBinding().sensorList;
        await("the fuel sensor", () -> {
            sensors.measure(0, 0);
            sensors.layout(0, 0, 1000, 2000);
            return AppRunner.visibleTexts(screen).contains("Fuel");
        });
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("More information", "MH12AB1001")));

        sensors.getChildAt(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FuelStatisticsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("vehicle_id", 0L));
    }
}
