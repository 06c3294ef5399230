package f.k.n.c.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import app.data.factory.Navigator;
import app.data.managers.WalletDataManager;
import app.di2.BackendTestBase;
import app.errors.MessageException;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The money request list, as the money request page switches to it (its "open_request_list_page"
 * event): the Yes wallet's seeded request, and not the other wallets' ones.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoneyRequestListFragmentTest extends BackendTestBase {

    @Test
    public void listsTheYesWalletsRequests() throws Exception {
        signIn();
        networkOn();
        WalletDataManager.getInstance().updateAllData(List.of(deps.getHttpApiService().getWallet("2").execute().body()));
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openLoadMoneyRequest(app, 2);
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DashboardActivity.class, started).setup().get();
        AppRunner.settle(screen);

        EventBus.getDefault().post(new MessageException("open_request_list_page"));
        await("the request list", () -> screen.findViewById(R.id.money_request_list) != null
                && ((ListView) screen.findViewById(R.id.money_request_list)).getAdapter() != null);
        ListView list = screen.findViewById(R.id.money_request_list);
        assertEquals(1, list.getAdapter().getCount());
        String row = String.valueOf(list.getAdapter().getItem(0));
        assertTrue(row, row.contains("approved") && row.contains("3000"));
        assertTrue(backend.requests().contains("GET /api/v1/money_requests"));
    }
}
