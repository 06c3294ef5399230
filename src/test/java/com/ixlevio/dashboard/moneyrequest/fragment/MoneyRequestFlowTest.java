/*
 * Opens each screen of the add-money path by its own Navigator route on a fresh DashboardActivity.
 * Each test stops at the next started intent: it reads shadowOf(screen).getNextStartedActivity()
 * and checks the target class and extras instead of running the next screen. The fee test posts
 * its event on the default EventBus itself. The status test only waits for the screen to finish
 * and checks that the backend was asked.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.errors.MessageException;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.webview.WebViewActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * Adding money to the Yes wallet, screen by screen as the app opens them: the request page with
 * the seeded account details, the payment modes with their fees, and the payment status check.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRequestFlowTest extends BackendTestBase {

    /**
     * The application context that every Navigator route here starts from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInAndOnline() {
        signIn();
        networkOn();
    }

    @Test
    public void loadMoneyRequestShowsTheAccountAndProceedsWithTheAmount() {
        // Wallet type 2. The form test uses type 0.
        new Navigator().openLoadMoneyRequest(app, 2);
        Activity screen = AppRunner.openStarted(DashboardActivity.class);
        await("the seeded account details", () -> AppRunner.visibleTexts(screen).containsAll(
                java.util.List.of("Rao Logistics", "00112233", "fleet@upi")));

        ((EditText) screen.findViewById(R.id.amoutEt)).setText(screen.getString(R.string.rupee) + "500");
        screen.findViewById(R.id.proceedMoneyButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The next screen is DashboardActivity again. Only the SELECT_PAYMENT_MODE_FRAGMENT extra
        // tells it to show the payment modes.
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("SELECT_PAYMENT_MODE_FRAGMENT"));
        assertEquals(500L, next.getLongExtra("data_amount", -1));
        assertEquals("fleet@upi", next.getStringExtra("KEY_UPI_ADDRESS"));
    }

    /**
     * The fee pop-up the request page shows on its "PG_ADD_MONEY_SUCCESS" event. Nothing in the
     * app posts that event (the add-money call it answers is not in the code), so the test posts
     * it, with the gateway page the backend stand-in serves.
     */
    @Test
    public void addMoneyResultShowsTheFeesAndOpensTheGatewayPage() {
        new Navigator().openLoadMoneyRequest(app, 2);
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        // Waiting for the account details ensures the page has loaded before the amount is typed
        // and the event is posted.
        awaitTexts(screen, "Rao Logistics");
        ((EditText) screen.findViewById(R.id.amoutEt)).setText(screen.getString(R.string.rupee) + "500");

        // request_url is built from backend.baseUrl() so the gateway intent can be compared
        // exactly. There is one fee row: 500 plus a fee of 10.0 gives a total of 510.0, shown as
        // "₹510.0".
        EventBus.getDefault().post(new MessageException("PG_ADD_MONEY_SUCCESS", "{\"request_url\": \"" + backend.baseUrl()
                + "pay/page\", \"fee_details\": [{\"payment_method_title\": \"Net banking\", \"convenience_fee\": \"10.0\", \"total_amount\": 510.0}]}"));
        // The tag must match the one the app registers, spelled "convinience" as it stands.
        await("the fee dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("convinience_fee_dialog") != null);
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("convinience_fee_dialog")).getDialog();
        // The dialog has its own window, so its texts are read from that window's decor view and
        // not from the activity.
        java.util.List<String> shown = AppRunner.laidOutTexts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(
                java.util.List.of("Transaction amount: \u20b9500.0", "Net banking", "10.0", "\u20b9510.0")));

        dialog.findViewById(R.id.txn_add_money).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "pay/page", next.getStringExtra("url"));
        // The gateway receives the typed 500 as a double, not the 510 total.
        assertEquals(500.0, next.getDoubleExtra("amount", -1), 0.001);
    }

    @Test
    public void paymentModesListTheFeesAndOpenTheGatewayPage() {
        // The route takes the amount as a long and the UPI address, the same values the request
        // page's extras carry.
        new Navigator().openPaymentMode(app, 500L, "fleet@upi");
        Activity screen = AppRunner.openStarted(DashboardActivity.class);
        await("the seeded payment methods", () -> AppRunner.visibleTexts(screen).containsAll(
                java.util.List.of("UPI", "Net banking")));

        RecyclerView methods = screen.findViewById(R.id.rv_payment_method);
        // Measuring and laying out by hand makes the RecyclerView create its row views. Without
        // this, getChildAt would return null.
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 2000);
        // Index 1 is the second listed payment method.
        methods.getChildAt(1).performClick();
        screen.findViewById(R.id.btn_pay).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "pay/page", next.getStringExtra("url"));
        // The 500L given to the route reaches the gateway as the double 500.0.
        assertEquals(500.0, next.getDoubleExtra("amount", -1), 0.001);
    }

    @Test
    public void paymentStatusIsAskedOfTheBackendBeforeTheWalletOpens() {
        new Navigator().openPaymentStatus(app, "TXN1");
        Activity screen = AppRunner.openStarted(DashboardActivity.class);
        // The end of the status check is seen only through isFinishing. What opens next is not
        // checked here.
        await("the status call and the end of the check", screen::isFinishing);
        assertTrue(backend.requests().contains("GET /api/v1/payments/TXN1/status"));
    }
}
