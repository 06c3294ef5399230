package app.di.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.fragment.app.Fragment;
import app.core.search.inject.FeatureGate;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.renewal.dialog.RenewalDialogFragment;
import app.vehicle.manager.VehicleFragmentDataManager;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * An expired vehicle's screen (the detail route of a vehicle whose subscription ran out): its
 * renewal entry opens the renewal sheet for that vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpiredVehicleFragmentTest extends BackendTestBase {

    @Test
    public void opensTheRenewalSheetOfTheExpiredVehicle() throws Exception {
        signIn();
        VehicleFragmentDataManager.getCurrentInstance()
                .updateAllData(deps.getHttpApiService().getVehicleIndex().execute().body());
        // as DashboardRepository.loadFeatureGating stores the backend's features
        FeatureGate.Companion.getInstance().saveFeatureList(deps.getHttpApiService().getEnabledFeatures().execute().body());
        new Navigator().openExpiredVehicles(RuntimeEnvironment.getApplication(), 3L);
        VehicleDetailActivity screen = AppRunner.openStarted(VehicleDetailActivity.class);

        Fragment expired = screen.getSupportFragmentManager().findFragmentByTag("expired_fragment");
        View renew = screen.findViewById(R.id.tv_renewal);
        assertEquals(View.VISIBLE, renew.getVisibility());
        renew.performClick();
        AppRunner.settle(screen);
        RenewalDialogFragment sheet = (RenewalDialogFragment) expired.getChildFragmentManager().findFragmentByTag("RENEWAL_DIALOG");
        assertNotNull(sheet);
        View content = sheet.requireView();
        // the vehicle and its seeded distance travelled
        await("the vehicle in the sheet", () -> AppRunner.visibleTexts(content).contains("KA01CD2003")
                && AppRunner.visibleTexts(content).stream().anyMatch(t -> t.endsWith("km")));
        // Sending the request needs a phone number that libphonenumber accepts, and its metadata
        // (an AAR asset) is not packaged by the test build; so the test stops at the sheet.
    }
}
