/*
 * Seeds the icon cache from the test backend, opens the icon picker through its Navigator route
 * and saves a choice. The icon list is fetched synchronously with execute() and stored in
 * VehicleIconManager before the route opens. The continue button must stay disabled until a row is
 * tapped. The save request is sent only after the confirmation dialog's positive button.
 */
package app.injector.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.injector.repoAlt.VehicleIconManager;
import com.ixlevio.R;
import com.ixlevio.user.data.UserPropertyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.AppRunner;

/**
 * Icon selection for all vehicles, as its Navigator route opens it once the icons are cached (as
 * VehicleIconManager caches them): the seeded icons are listed, and a picked icon, once
 * confirmed, is saved for all vehicles.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectIconFragmentTest extends BackendTestBase {

    @Test
    public void listsTheIconsAndSavesThePickedOne() throws Exception {
        signIn();
        VehicleIconManager.getInstance().updateAllData(deps.getHttpApiService().getAllIcons().execute().body().getData());
        new Navigator().openSelectIcon(RuntimeEnvironment.getApplication());
        Activity screen = AppRunner.openStarted(UserPropertyActivity.class);

        RecyclerView icons = screen.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(2) below would return null without these two calls. The 1000 by 2000 area
        // gives all three rows room.
        icons.measure(0, 0);
        icons.layout(0, 0, 1000, 2000);
        // Three icons are seeded; the third, at index 2, is the custom icon tapped below.
        assertEquals(3, icons.getAdapter().getItemCount());
        SelectIconFragment fragment = (SelectIconFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectIconFragment).findFirst().get();
        // Disabled before any pick, so the enabled check after the tap proves that the selection
        // turned it on.
        assertFalse(fragment.continueButton.isEnabled());

        icons.getChildAt(2).performClick(); // the custom icon
        AppRunner.settle(screen);
        assertTrue(fragment.continueButton.isEnabled());
        fragment.continueButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Awaited because the PUT follows the confirmation asynchronously.
        await("the icon saved", () -> backend.requests().contains("PUT /api/v1/vehicle_icons/selected"));
    }
}
