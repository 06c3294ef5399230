package com.ixlevio.sensor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.core.manager.DataFetcher;
import app.di2.BackendTestBase;
import app.vehicle.manager.VehicleFragmentDataManager;
import com.ixlevio.R;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.AppRunner;

/**
 * A vehicle's sensors, opened by its Navigator route once the vehicle list is cached and its data
 * manager receives vehicle updates (as after the app's start-up): the vehicle
 * number and its seeded fuel sensor are shown, tapping the fuel sensor opens that vehicle's
 * fuel statistics, and its info icon shows the sensor's description; the screen survives a rotation with it open.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorInformationActivityTest extends BackendTestBase {

    @Test
    public void showsTheSensorsAndOpensFuelStatistics() throws Exception {
        withVehicleUpdates(this::openAndTapTheFuelSensor);
    }

    /** Vehicle 2's fuel sensor still needs its tank's capacity: tapping it asks for it and saves it. */
    @Test
    public void aTankWithoutCapacityAsksForItAndSavesIt() throws Exception {
        withVehicleUpdates(this::enterTheTankCapacity);
    }

    private void withVehicleUpdates(Runnable test) throws Exception {
        signIn();
        // As at a fresh start no start-up fetch runs (an earlier test's may still be retrying), so
        // the screen's vehicle refresh is sent.
        DataFetcher.getInstance().destroyManager();
        cacheVehicles();
        VehicleFragmentDataManager vehicles = VehicleFragmentDataManager.getCurrentInstance();
        if (!EventBus.getDefault().isRegistered(vehicles)) {
            EventBus.getDefault().register(vehicles);
        }
        try {
            test.run();
        } finally {
            EventBus.getDefault().unregister(vehicles);
        }
    }

    @Test
    public void theTankFormIsRecreatedWithTheScreen() throws Exception {
        withVehicleUpdates(() -> {
            SensorInformationActivity screen = openTheTankForm();
            screen.recreate(); // a rotation with the form open
            AppRunner.settle(screen);
        });
    }

    private void enterTheTankCapacity() {
        SensorInformationActivity screen = openTheTankForm();
        DialogFragment entry = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("add_fuel_capacity_dialog_tag");
        View form = entry.getDialog().getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(form).toString(), AppRunner.visibleTexts(form).contains("Tank 1 tank capacity (L)"));
        ((EditText) form.findViewById(R.id.et_capacity)).setText("150");
        form.findViewById(R.id.tv_save_changes).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await("the capacity sent", () -> backend.requests().contains("POST /api/v1/fuel/capacity"));
        assertTrue(backend.data("fuel/capacity").toString(), backend.data("fuel/capacity").toString().contains("tank_1"));
    }

    /** Vehicle 2's sensors, its fuel sensor (a tank without capacity) tapped. */
    private SensorInformationActivity openTheTankForm() {
        new Navigator().openSensorInformation(RuntimeEnvironment.getApplication(), 2L);
        SensorInformationActivity screen = AppRunner.openStarted(SensorInformationActivity.class);
        RecyclerView sensors = screen.getBinding().sensorList;
        await("the fuel sensor", () -> {
            sensors.measure(0, 0);
            sensors.layout(0, 0, 1000, 2000);
            return sensors.getChildCount() == 1;
        });
        sensors.getChildAt(0).performClick();
        AppRunner.settle(screen);
        return screen;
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

        // The info icon's dialog names the sensor, and the screen is recreated (a rotation) with it open.
        sensors.getChildAt(0).findViewById(R.id.sensor_info_icon_iv).performClick();
        AppRunner.settle(screen);
        DialogFragment info = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("sensor_info_dialog");
        assertTrue(AppRunner.visibleTexts(info.requireDialog().getWindow().getDecorView()).containsAll(List.of("Fuel", "Fuel level")));
        screen.recreate();
        AppRunner.settle(screen);
    }
}
