/*
 * Checks the fleet-info onboarding as reached through Navigator.openFleetInfoInput with the
 * vehicle-type fragment tag. The vehicle-type list must show four cards. Clicking the first one
 * must bring in a FleetSizeFragment tagged frag_fleet_size, whose arguments carry the chosen type
 * under EXTRA_VEHICLE_TYPE, expected here to be Truck.
 */
package com.ixlevio.onboarding.activities;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.onboarding.fleet.FleetSizeFragment;
import app.requestform.VehicleTypeItem;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The fleet-info onboarding as OnboardingNavigator opens it for a transporter
 * (Navigator.openFleetInfoInput "frag_vehicle_type"): the four vehicle-type cards (icons only),
 * and a tap on one opening the fleet-size step for that type.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetInfoInputActivityTest extends BackendTestBase {

    @Test
    public void showsTheVehicleTypesAndOpensTheFleetSizeStep() {
        signIn();
        new Navigator().openFleetInfoInput(RuntimeEnvironment.getApplication(), "frag_vehicle_type");
        FleetInfoInputActivity screen = AppRunner.openStarted(FleetInfoInputActivity.class);
        // Its result is unused; the call is made so the screen is laid out and the RecyclerView
        // has created its children before they are counted.
        AppRunner.laidOutTexts(screen);
        RecyclerView list = screen.findViewById(R.id.rv_vehicle_type);
        assertEquals(4, list.getChildCount());

        list.getChildAt(0).performClick();
        // The await lets the fragment transaction finish before the arguments are read;
        // requireArguments throws if the fragment was added without them.
        await("the fleet-size step", () -> screen.getSupportFragmentManager().findFragmentByTag("frag_fleet_size") instanceof FleetSizeFragment);
        VehicleTypeItem type = ((FleetSizeFragment) screen.getSupportFragmentManager().findFragmentByTag("frag_fleet_size"))
                .requireArguments().getParcelable("EXTRA_VEHICLE_TYPE");
        assertEquals("Truck", type.getVehicleName());
    }
}
