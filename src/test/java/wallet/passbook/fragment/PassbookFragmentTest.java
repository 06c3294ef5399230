package wallet.passbook.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.wallet.PassbookDownloadService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The wallet passbook as the wallet cards open it (Navigator.openWalletPassbook): the seeded
 * statement of the Yes wallet, and its download dialog asking the backend for a passbook report
 * and handing the report's token to PassbookDownloadService; the fuel wallet's entries, which
 * another controller lists.
 */
@RunWith(RobolectricTestRunner.class)
public class PassbookFragmentTest extends BackendTestBase {

    private Activity open(int walletType) {
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openWalletPassbook(app, walletType);
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DashboardActivity.class, started).setup().get();
        AppRunner.settle(screen);
        return screen;
    }

    @Test
    public void showsTheStatementAndDownloadsTheReport() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = open(2);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await("the seeded statement", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return AppRunner.visibleTexts(list).containsAll(List.of("Parking", "XXXX-XXXX-1001", "REF111"));
        });

        screen.findViewById(R.id.downloadButton).performClick();
        AppRunner.settle(screen);
        PassbookFragment passbook = (PassbookFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.wallet_frame_layout);
        DialogFragment dialog = (DialogFragment) passbook.getChildFragmentManager().findFragmentByTag("passbook_download_dialog_tag");
        dialog.getDialog().findViewById(R.id.submit_button).performClick();
        await("the report's token handed to the download service", () -> {
            Intent service = shadowOf(app).peekNextStartedService();
            return service != null && PassbookDownloadService.class.getName().equals(service.getComponent().getClassName());
        });
        assertTrue(backend.requests().contains("POST /api/v1/passbook_reports"));
        assertEquals(String.valueOf(backend.data("passbook_reports").getAsJsonArray().get(1).getAsJsonObject().get("id").getAsLong()),
                shadowOf(app).getNextStartedService().getStringExtra("DOWNLOAD_TOKEN"));
    }

    @Test
    public void aFilterPickedInTheFilterDialogIsAppliedToTheStatement() {
        signIn();
        Activity screen = open(2);
        await("the first statement request", () -> backend.requests().contains("GET /api/v1/wallets/2/statement"));
        screen.findViewById(R.id.passbook_filter).performClick();
        AppRunner.settle(screen);
        PassbookFragment passbook = (PassbookFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.wallet_frame_layout);
        app.wallet.passbook.PassbookFilterDialog dialog = (app.wallet.passbook.PassbookFilterDialog)
                passbook.getChildFragmentManager().findFragmentByTag("PASSBOOK_FILTER_DIALOG");
        RecyclerView options = dialog.dialogBinding.subfilterRecycler;
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        int before = java.util.Collections.frequency(backend.requests(), "GET /api/v1/wallets/2/statement");
        options.getChildAt(1).performClick();
        dialog.dialogBinding.bottomBar.applyButton.performClick();
        await("the statement asked for again", () ->
                java.util.Collections.frequency(backend.requests(), "GET /api/v1/wallets/2/statement") > before);
        assertTrue(!dialog.isAdded());
        assertEquals(R.drawable.ic_filter_applied_new, shadowOf(((android.widget.ImageView)
                screen.findViewById(R.id.filter_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theFuelWalletsPassbookListsItsEntries() {
        signIn();
        Activity screen = open(0);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await("the seeded entries", () -> {
            String shown = AppRunner.laidOutTexts(screen).toString(); // the whole page laid out, as shown
            return shown.contains("REF101") && shown.contains("REF102") && shown.contains("REF103");
        });
        assertTrue(list.getChildAt(0).getHeight() > 0);
        assertTrue(backend.requests().contains("GET /api/v1/wallets/0/passbook"));
    }
}
