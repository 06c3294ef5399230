/*
 * Opens DashboardActivity directly with an intent carrying the active-limit extras, so the test
 * supplies the limit object itself. That object is named "Monthly limit", holds the values 5000
 * and 1200, belongs to tag T1, and IS_BLOCKED is 0 or 1. limitScreen finds the LimitActiveFragment
 * and flushes its child transactions, so the dialogs it shows can be looked up by tag. The first
 * test confirms deactivation and checks the backend's DELETE and its cleared data. The second
 * checks that only the blocked-tag dialog appears.
 */
package app.di.network.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;

/**
 * A tag's active spend limit, opened with the extras DashboardActivity reads for it: it shows the
 * limit; Deactivate asks for confirmation (DeactivateLimitDialog), and confirming removes the
 * limit and closes the screen. A blocked tag's limit can't be changed: the blocked-tag dialog shows
 * instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitActiveFragmentTest extends BackendTestBase {

    /**
     * isBlocked goes into the IS_BLOCKED extra as an int: 0 opens an unblocked tag's limit and 1 a
     * blocked one.
     */
    private DashboardActivity open(int isBlocked) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra("active_breached_limit_fragment", DashboardActivity.ACTIVE_LIMIT_TYPE.intValue())
                .putExtra("limit_obj", new LimitingTaltazoDescription("Monthly limit", 5000f, 1200L, 1765000000L, null, null, 0))
                .putExtra("taltazo_id", "T1")
                .putExtra("IS_BLOCKED", isBlocked);
        // buildActivity with setup runs create, start and resume using this exact intent and its
        // extras. AppRunner.settle runs before any texts are read.
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        AppRunner.settle(screen);
        return screen;
    }

    private Fragment limitScreen(DashboardActivity screen) {
        Fragment limit = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LimitActiveFragment).findFirst().get();
        // Dialogs shown by the fragment are committed through pending child transactions;
        // executing them makes findFragmentByTag return them.
        limit.getChildFragmentManager().executePendingTransactions();
        return limit;
    }

    @Test
    public void showsTheActiveLimitAndDeactivatesIt() {
        DashboardActivity screen = open(0);
        List<String> texts = AppRunner.visibleTexts(screen);
        // The float 5000f is shown as "5000.0" and the long 1200L as "1200", so the asserted texts
        // follow from the values put into the extra.
        assertTrue(texts.toString(), texts.containsAll(List.of("Active limit", "Monthly limit", "5000.0", "1200", "Deactivate limit")));

        screen.findViewById(R.id.tv_confirm).performClick();
        DialogFragment confirm = (DialogFragment) limitScreen(screen).getChildFragmentManager()
                .findFragmentByTag("CONFIRM_DEACTIVATE_LIMIT_DIALOG");
        confirm.getDialog().findViewById(R.id.okTv).performClick();
        await("the limit deactivated and the screen closed", screen::isFinishing);
        assertTrue(backend.requests().contains("DELETE /api/v1/taltazo/T1/limit"));
        assertNull(backend.data("taltazo/T1/limit"));
        assertTrue("Limit deactivated".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBlockedTagsLimitCannotBeChanged() {
        DashboardActivity screen = open(1);
        screen.findViewById(R.id.tv_confirm).performClick();
        Fragment limit = limitScreen(screen);
        assertNotNull(limit.getChildFragmentManager().findFragmentByTag("taltazo_isBlocked_dailog"));
        assertNull(limit.getChildFragmentManager().findFragmentByTag("CONFIRM_DEACTIVATE_LIMIT_DIALOG"));
        // Settles again before the log is checked, so a DELETE started by the tap would already be
        // in the backend's request log.
        AppRunner.settle(screen);
        assertFalse(backend.requests().contains("DELETE /api/v1/taltazo/T1/limit"));
    }
}
