package app.di.root;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.core.tabs.inject.CardListFragment;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.AppRunner;

/**
 * A taltazo payment's status tray: the app asks the backend for the invoice's status
 * (Navigator.openTaltazoPaymentStatus), follows the status's link to the cards tab of the landing
 * screen and shows the paid amount there; the passbook button closes the tray. A check that gets
 * no reply closes the check screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionStatusFragmentTest extends BackendTestBase {

    @Test
    public void aPaidInvoiceShowsItsStatusOnTheCardsTab() {
        signIn();
        networkOn();
        loadPermissions();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openTaltazoPaymentStatus(app, "INV2");
        DashboardActivity check = AppRunner.openStarted(DashboardActivity.class);
        await("the status call and the end of the check", check::isFinishing);
        assertTrue(backend.requests().contains("GET /api/v1/taltazo_payments/INV2/status"));

        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LandingActivity screen = landing.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await("the status tray", () -> screen.getSupportFragmentManager().findFragmentByTag("transaction_dialog") != null);
        TransactionStatusFragment tray = (TransactionStatusFragment) screen.getSupportFragmentManager().findFragmentByTag("transaction_dialog");
        assertTrue(AppRunner.visibleTexts(tray.getDialog().getWindow().getDecorView()).toString().contains("INV2"));
        assertTrue(screen.getSupportFragmentManager().getFragments().toString().contains(CardListFragment.class.getSimpleName()));

        tray.getDialog().findViewById(com.ixlevio.R.id.left_icon).performClick();
        await("the tray closed", () -> !tray.isAdded());
        landing.pause().stop().destroy();
    }

    /** A status check that gets no reply closes the check, and is sent again only a few times. */
    @Test
    public void aCheckThatGetsNoReplyEndsAndIsNotSentOnAndOn() {
        signIn();
        networkOn();
        loadPermissions();
        backend.beforeReply = request -> {
            if (request.contains("taltazo_payments")) {
                throw new IllegalStateException("no reply");
            }
        };
        new Navigator().openTaltazoPaymentStatus(RuntimeEnvironment.getApplication(), "INV2");
        DashboardActivity check = AppRunner.openStarted(DashboardActivity.class);
        await("the end of the check", check::isFinishing);
        AppRunner.settle(check);
        long checks = requestCount("GET /api/v1/taltazo_payments/INV2/status");
        assertTrue(String.valueOf(checks), checks <= 10); // five at most, each of which the HTTP client may send twice
    }
}
