package app.di.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core.search.inject.FeatureGate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.renewal.dialog.RenewalDialogFragment;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * An expired vehicle's screen (the detail route of a vehicle whose subscription ran out): its
 * renewal entry opens the renewal sheet for that vehicle; a request sent with a contact reaches
 * the backend, the confirmation offers to raise one for the vehicles still expired, and that
 * list's pick is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpiredVehicleFragmentTest extends BackendTestBase {

    private View openSheet() throws Exception {
        signIn();
        cacheVehicles();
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
        return sheet.requireView();
    }

    @Test
    public void opensTheRenewalSheetOfTheExpiredVehicle() throws Exception {
        View content = openSheet();
        // the vehicle and its seeded distance travelled
        await("the vehicle in the sheet", () -> AppRunner.visibleTexts(content).contains("KA01CD2003")
                && AppRunner.visibleTexts(content).stream().anyMatch(t -> t.endsWith("km")));
    }

    @Test
    public void aSentRequestIsConfirmedAndTheStillExpiredOnesCanBeSentAgain() throws Exception {
        View content = openSheet();
        await("the country code", () -> AppRunner.visibleTexts(content).contains("+91"));
        ((TextView) content.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((TextView) content.findViewById(R.id.et_number)).setText("9876500001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the number is checked once typing pauses
        content.findViewById(R.id.tv_confirm).performClick();

        await("the request", () -> requestsSent() == 1);
        JsonArray requests = backend.data("renewal_requests").getAsJsonArray();
        JsonObject sent = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("3", sent.get("user_ids").getAsString());
        assertEquals("9876500001", sent.get("phone_number").getAsString());
        // the backend still counts the vehicle expired, so the confirmation offers a request for it
        await("the confirmation", () -> AppRunner.visibleTexts(content).containsAll(List.of("Renewal request sent", "Yes, raise request")));

        content.findViewById(R.id.tv_confirm).performClick();
        await("the expired vehicles", () -> AppRunner.laidOutTexts(content).containsAll(List.of("All", "KA01CD2003")));
        ((RecyclerView) content.findViewById(R.id.rv_expired_vehicles)).getChildAt(1).performClick();
        content.findViewById(R.id.tv_confirm).performClick();
        await("the second request", () -> requestsSent() == 2);
        JsonArray again = backend.data("renewal_requests").getAsJsonArray();
        assertEquals("3", again.get(again.size() - 1).getAsJsonObject().get("user_ids").getAsString());
    }

    private long requestsSent() {
        return requestCount("POST /api/v1/renewal_requests");
    }
}
