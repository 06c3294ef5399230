/*
 * Starts the filter through Navigator from the application context, with a null selection and
 * false, and builds the started activity with AppRunner.openStarted. Nothing draws frames in this
 * test, so once the list has an adapter it is measured and laid out by hand; that makes its rows
 * real children that can be read and clicked.
 */
package com.ixlevio.wallet.vehicleSelection;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The vehicle filter, as its Navigator route opens it with nothing selected: the backend's
 * vehicles are listed, and picking one and pressing done closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleSelectionActivityTest extends BackendTestBase {

    @Test
    public void listsTheVehiclesAndClosesWithAPickedOne() {
        signIn();
        new Navigator().openVehicleSelection(RuntimeEnvironment.getApplication(), null, false);
        VehicleSelectionActivity screen = AppRunner.openStarted(VehicleSelectionActivity.class);

        RecyclerView list = screen.findViewById(R.id.vehicle_seletion_rec_view);
        await("the vehicles", () -> list.getAdapter() != null);
        // Specs of 0 mean UNSPECIFIED. The 1000 by 2000 layout then gives the list room to bind
        // the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("MH12AB1001", "KA01CD2003")));

        // The second laid-out row is picked. isFinishing is true only if done called finish().
        list.getChildAt(1).performClick();
        screen.findViewById(R.id.continue_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
