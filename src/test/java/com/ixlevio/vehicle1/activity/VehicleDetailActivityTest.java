package com.ixlevio.vehicle1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.vehicle.manager.VehicleFragmentDataManager;
import com.ixlevio.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * One vehicle's screen, opened by its Navigator route once the signed-in user's vehicle list is
 * cached (as VehicleFragmentDataManager.onInit caches it): its number and tabs, or, for an
 * expired vehicle, only the expired (renewal) content.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailActivityTest extends BackendTestBase {

    @Before
    public void cacheVehicles() throws Exception {
        signIn();
        VehicleFragmentDataManager.getCurrentInstance()
                .updateAllData(deps.getHttpApiService().getVehicleIndex().execute().body());
    }

    private Activity open(long vehicleId) {
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openVehicleDetail(app, vehicleId);
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(VehicleDetailActivity.class, started).setup().get();
        AppRunner.settle(screen);
        return screen;
    }

    @Test
    public void showsTheVehicleNumberAndItsTabs() {
        Activity screen = open(1L);
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("MH12AB1001", "Live", "History", "Reports", "Reminder", "Documents")));
    }

    @Test
    public void anExpiredVehicleShowsOnlyTheExpiredContent() {
        Activity screen = open(3L);
        assertEquals(View.GONE, screen.findViewById(R.id.vehicle_detail_tabs).getVisibility());
        assertNotNull(((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("expired_fragment"));
        assertFalse(AppRunner.visibleTexts(screen).contains("Live"));
    }
}
