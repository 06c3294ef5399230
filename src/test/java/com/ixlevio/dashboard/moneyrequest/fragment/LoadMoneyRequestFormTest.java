/*
 * Drives the load-money form for wallet type 0 through the real DashboardActivity. Setup signs in,
 * turns the network on, caches wallet 2, queues the route and opens the screen, so each test
 * starts on the form. One test fills in the mode, reference, date and amount, then submits and
 * polls the request list for the new row. The other follows the link and polls for the seeded
 * pending row. Both use awaitRequestRow as the shared poller.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import app.data.factory.Navigator;
import app.data.managers.WalletDataManager;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.AppRunner;

/**
 * The fuel wallet's load-money page (wallet type 0) as Navigator opens it: its bank-transfer form
 * sends a request that the request list then shows, and its link opens that list.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoneyRequestFormTest extends BackendTestBase {

    private Activity screen;

    @Before
    public void openFuelWalletPage() throws Exception {
        // The session and network must be up before the wallet fetch below, which runs
        // synchronously through execute().
        signIn();
        networkOn();
        // another wallet cached, as after the landing screen: the list must still show this page's one
        WalletDataManager.getInstance().updateAllData(List.of(deps.getHttpApiService().getWallet("2").execute().body()));
        // Navigator only starts the route on the application. openStarted then builds the activity
        // from that start, so the route must come first.
        new Navigator().openLoadMoneyRequest(RuntimeEnvironment.getApplication(), 0);
        screen = AppRunner.openStarted(DashboardActivity.class);
    }

    @Test
    public void filledFormSendsTheRequestAndTheListShowsIt() {
        ((Spinner) screen.findViewById(R.id.modeSpinner)).setSelection(1);
        ((EditText) screen.findViewById(R.id.refrence_number)).setText("UTR4242");
        // The date field opens a picker dialog instead of taking typed text. Confirming its
        // positive button fills the field, and the next wait polls until that text appears.
        screen.findViewById(R.id.transacted_date).performClick();
        await("the date picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the picked date", () -> ((EditText) screen.findViewById(R.id.transacted_date)).length() > 0);
        ((EditText) screen.findViewById(R.id.amount)).setText("4200");
        // The submit control is the view with id button inside layout_item_button, so the lookup
        // goes through that container.
        screen.findViewById(R.id.layout_item_button).findViewById(R.id.button).performClick();

        String row = awaitRequestRow("UTR4242");
        // The row text is String.valueOf of the adapter item. "wallet_id: 0" comes from the page's
        // wallet type, not from the cached wallet 2.
        assertTrue(row, row.contains("mode: 1") && row.contains("4200") && row.contains("wallet_id: 0"));
        // backend.requests() logs each call as "METHOD path", so an exact string match is enough.
        assertTrue(backend.requests().contains("POST /api/v1/money_requests"));
    }

    @Test
    public void linkOpensTheListWithTheSeededRequest() {
        screen.findViewById(R.id.view_more_link).performClick();
        // The seeded request is found by its "pending" text and then checked for its amount of
        // 10000.
        String row = awaitRequestRow("pending");
        assertTrue(row, row.contains("10000"));
    }

    /** Waits for the request list and returns its row holding this text. */
    private String awaitRequestRow(String text) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the matched row out.
        String[] row = new String[1];
        await("a request row with " + text, () -> {
            // The list may not exist yet while the list screen opens. A null list or adapter makes
            // this poll return false, so await tries again.
            ListView list = screen.findViewById(R.id.money_request_list);
            ListAdapter adapter = list == null ? null : list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Every row is scanned, and if several rows match, the last one is kept.
                if (String.valueOf(adapter.getItem(i)).contains(text)) {
                    row[0] = String.valueOf(adapter.getItem(i));
                }
            }
            return row[0] != null;
        });
        return row[0];
    }
}
