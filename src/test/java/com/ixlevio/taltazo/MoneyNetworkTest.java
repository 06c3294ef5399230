/*
 * Calls the repository and API services directly, with no screen, and takes each result from the
 * event that awaitEvent returns, so each request is made before waiting on its event name. Sign-in
 * runs before every test so that the requests carry a session.
 */
package com.ixlevio.taltazo;

import static org.junit.Assert.assertEquals;

import app.di.network.session.LimitDetailsResponse;
import app.di2.BackendTestBase;
import com.ixlevio.taltazo.model.TaltaZo;
import com.ixlevio.wallet.model.WalletPassbookData;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Money through the app's services: the fuel wallet's passbook, a toll tag (taltazo) and its
 * spend limit, as the seed data holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyNetworkTest extends BackendTestBase {

    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void walletPassbook() {
        deps.getDashboardRepository().loadWalletPassbook(0, 0, 10);
        // The event payload is untyped, hence the unchecked cast. The seed holds three entries,
        // and the first has reference REF101 and amount 5000.
        List<WalletPassbookData> entries = (List<WalletPassbookData>) awaitEvent("get_wallet_passbook_received");
        assertEquals(3, entries.size());
        assertEquals("REF101", entries.get(0).getReferenceNumber());
        // The delta of 0.001 lets the double amount compare as equal to 5000.
        assertEquals(5000.0, entries.get(0).getTransactionAmount(), 0.001);
    }

    @Test
    public void tollTagAndItsLimit() {
        deps.getTaltazoHttpApiService().getTaltazoInfoDetail("T1");
        TaltaZo tag = (TaltaZo) awaitEvent("data_single_taltazo_updated_success");
        assertEquals(Integer.valueOf(11), tag.getStatus());

        // The limit lookup uses the same tag id, T1. The 1 and 10 are passed as they stand.
        deps.getLimitingTaltazoApiService().getLimitDetails("T1", 1, 10);
        LimitDetailsResponse limit = (LimitDetailsResponse) awaitEvent("LIMIT_DETAIL_SUCCESS");
        assertEquals(5000f, limit.getAmount(), 0.001f);
    }
}
