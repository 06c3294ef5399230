/*
 * Signs in, turns the network on and caches vehicles before starting the vehicle screen for id 1
 * through Navigator, then opens its Reports tab and waits for the card titles. A tap on the first
 * card's card_view is checked through the event it posts rather than through a started activity.
 * awaitEvent returns the event's payload, which must be a ReportCardData with card type 3 and
 * vehicle id 1.
 */
package reports.vehicle;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.reports.model.ReportCardData;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The Reports tab of a vehicle's screen: the vehicle's seeded report cards, and a tap on one asking
 * for that report (the event the landing screen opens it from) with the vehicle's id.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleReportsFragmentTest extends BackendTestBase {

    @Test
    public void showsTheReportCardsAndAsksForTheTappedReport() throws Exception {
        signIn();
        // This setup runs before the screen is opened, so the screen's first load already sees it.
        networkOn();
        cacheVehicles();
        new Navigator().openVehicleDetail(RuntimeEnvironment.getApplication(), 1L);
        VehicleDetailActivity screen = AppRunner.openStarted(VehicleDetailActivity.class);
        screen.findViewById(R.id.reports).performClick();
        awaitTexts(screen, "MOVEMENT", "STOPPAGE");

        RecyclerView cards = screen.findViewById(R.id.movement_report_recycler);
        View movementCard = cards.getChildAt(0).findViewById(R.id.card_view);
        movementCard.performClick();
        ReportCardData card = (ReportCardData) awaitEvent("open_vehicle_report_activity");
        // Both sides are boxed, so the Integer and Long returned by the getters are compared as
        // objects.
        assertEquals(Integer.valueOf(3), card.getCardType());
        assertEquals(Long.valueOf(1L), card.getVehicleId());
    }
}
