package com.ixlevio.vehicle1.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * A vehicle's settings (no screen of the app opens it yet, so it is hosted as newInstance builds
 * it): the cached vehicle's number as title, and the details entry opens the vehicle's details.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleSettingFragmentTest extends BackendTestBase {

    @Test
    public void showsTheVehicleAndOpensItsDetails() throws Exception {
        signIn();
        cacheVehicles();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, VehicleSettingFragment.Companion.newInstance(1L)).commitNow();
        assertTrue(AppRunner.visibleTexts(host).toString(), AppRunner.visibleTexts(host).contains("MH12AB1001"));

        host.findViewById(R.id.tv_vehicle_details).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VehicleIconDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1L, started.getLongExtra("vehicle_id", 0L));
    }
}
