package com.ixlevio.dashboard.moneyrequest.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The rules the money screens rest on: an amount is checked before any payment starts, and a
 * payment counts as done only when its status call says so (a pending one is asked again).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest extends BackendTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInAndOnline() {
        signIn();
        networkOn();
    }

    /**
     * Builds the request in the backend's "METHOD path" form; for example, TXN2 gives "GET
     * /api/v1/payments/TXN2/status".
     */
    private long statusCalls(String transactionId) {
        return requestCount("GET /api/v1/payments/" + transactionId + "/status");
    }

    @Test
    public void aBlankNonNumericOrTooLargeAmountStartsNoPayment() {
        new Navigator().openLoadMoneyRequest(app, 2);
        Activity screen = AppRunner.openStarted(DashboardActivity.class);
        // Waiting for the account handle shows that the screen's details came from the backend
        // before the form is used.
        await("the account details", () -> AppRunner.visibleTexts(screen).contains("fleet@upi"));
        EditText amount = screen.findViewById(R.id.amoutEt);
        TextInputLayout amountLayout = screen.findViewById(R.id.enterAmountLayout);

        screen.findViewById(R.id.proceedMoneyButton).performClick();
        assertEquals(screen.getString(R.string.amount_cannot_be_blank), String.valueOf(amountLayout.getError()));
        // A rupee sign and a dot hold no digits, so the input is not blank but has no valid
        // number, and the range error shows rather than the blank one.
        amount.setText(screen.getString(R.string.rupee) + ".");
        screen.findViewById(R.id.proceedMoneyButton).performClick();
        assertEquals(screen.getString(R.string.amount_not_between_1_and_lakh), String.valueOf(amountLayout.getError()));
        // 200000 is past the upper bound in the error string's name, so the same range error
        // shows.
        amount.setText(screen.getString(R.string.rupee) + "200000");
        screen.findViewById(R.id.proceedMoneyButton).performClick();
        assertEquals(screen.getString(R.string.amount_not_between_1_and_lakh), String.valueOf(amountLayout.getError()));
        // None of the three taps started an activity, so no payment flow began.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPendingPaymentIsAskedAgainUntilItsStatusIsFinal() throws Exception {
        new Navigator().openPaymentStatus(app, "TXN2");
        Activity screen = AppRunner.openStarted(DashboardActivity.class);
        // One call so far: the pending payment's first check.
        await("the first status call", () -> statusCalls("TXN2") == 1);
        AppRunner.settle(screen);
        // While the status is pending, the screen stays open and keeps checking.
        assertFalse(screen.isFinishing());

        // The gateway settles the payment; only the next status call can tell the app.
        String token = PreferenceStore.getDefault().getString("authentication_token", "");
        // Marks TXN2 final (status 3, stop_hitting_api) in the backend's store with the session
        // token. It goes through a separate OkHttpClient, so the app has no part in the change.
        Request settle = new Request.Builder().url(backend.baseUrl() + "api/v1/payments/TXN2/status")
                .header("Authorization", token)
                .put(RequestBody.create("{\"status\": 3, \"stop_hitting_api\": true}", MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(settle).execute()) {
            assertEquals(200, response.code());
        }
        // The screen finishes only once a later status call returns the final status.
        await("the next status call to end the check", () -> statusCalls("TXN2") >= 2 && screen.isFinishing());
    }
}
