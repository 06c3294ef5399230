/*
 * Exercises the toll tag flows from the landing screen's cards tab, which the inherited base class
 * opens with seeded tags. openActiveTag taps T1's row and returns the detail page that tap
 * started. opened checks that the next started activity is of the expected type before building
 * it, so each screen change is verified before it is driven. The tests cover block and unblock
 * through confirmation dialogs, limits through a form in DashboardActivity, and confirming a
 * dispatched tag from a dialog. They also walk the buy flow through BuyTaltazoActivity's class and
 * details steps. Their checks rest on backend request order and stored request bodies.
 */
package app.taltazo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import app.data.factory.Navigator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.landingdashboard.LandingTestBase;
import com.ixlevio.taltazo_new.BuyTaltazoActivity;
import java.io.ByteArrayInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;
import ui.base.ActivityResultHolder;

/**
 * The toll tag jobs, opened as the app opens them: an active tag's row opens its detail page,
 * whose block button asks first and then offers unblock, and whose limit button creates a limit
 * or opens the one the tag has; a dispatched tag's row asks to confirm its vehicle; the buy route
 * runs the vehicle class step, then the details step, to the application request.
 */
@RunWith(RobolectricTestRunner.class)
public class TaltazoTagJobsTest extends LandingTestBase {

    /** The detail page of the active tag T1, opened by a tap on its row in the cards tab. */
    private TaltazoDetailActivity openActiveTag() {
        // Rows are found by the tag number text they show.
        tapRow(openCardsTab().getWindow().getDecorView(), "608268-001-0001");
        return opened(TaltazoDetailActivity.class);
    }

    @Test
    public void activeTagRowOpensItsDetailPageWithItsTransactions() {
        // A fresh T1 page lists its transactions and offers the block action, since T1 starts
        // unblocked.
        awaitTexts(openActiveTag(), "Toll, Khed Shivapur", "Recharge", "Block Taltazo");
    }

    @Test
    public void blockIsAskedThenSentAndACancelSendsNothingThenUnblocks() {
        TaltazoDetailActivity page = openActiveTag();
        page.findViewById(R.id.taltazo_block_toggle).performClick();
        AppRunner.settle(page);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.visibleTexts(ask.getWindow().getDecorView())
                .contains("Are you sure you want to block the Taltazo of MH12AB1001?"));
        // Cancelling first proves that a declined prompt sends no block request.
        ask.findViewById(R.id.tv_cancel).performClick();
        AppRunner.settle(page);
        assertFalse(backend.requests().contains("POST /api/v1/taltazo/T1/block"));

        page.findViewById(R.id.taltazo_block_toggle).performClick();
        AppRunner.settle(page);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await("the block request, then the tag fetched again", () -> {
            // The block POST must be followed by a later GET of T1, so the page is known to reload
            // the tag after blocking; lastIndexOf finds the newest GET to compare with.
            int blocked = backend.requests().indexOf("POST /api/v1/taltazo/T1/block");
            return blocked >= 0 && backend.requests().lastIndexOf("GET /api/v1/taltazo/T1") > blocked;
        });
        // The label flips only once the reloaded state is shown, and the next tap then sends
        // unblock.
        awaitTexts(page, "Unblock Taltazo");
        page.findViewById(R.id.taltazo_block_toggle).performClick();
        AppRunner.settle(page);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        awaitTexts(page, "Block Taltazo");
        assertTrue(backend.requests().contains("POST /api/v1/taltazo/T1/unblock"));
    }

    @Test
    public void tagWithoutALimitGetsOneFromItsPageAndAnEmptyAmountIsRefused() {
        LandingActivity landing = openCardsTab();
        // The list loads from the backend, so the row is awaited before it is tapped.
        awaitTexts(landing, "608268-001-0003");
        tapRow(landing.getWindow().getDecorView(), "608268-001-0003");
        opened(TaltazoDetailActivity.class).findViewById(R.id.taltazo_limit).performClick();
        DashboardActivity form = opened(DashboardActivity.class);
        ((TextView) form.findViewById(R.id.limitNameTv)).setText("Diesel cap");
        // With only a name filled in, the form refuses and shows a toast; nothing reaches the
        // backend.
        form.findViewById(R.id.applyLimitButton).performClick();
        assertEquals("Amount is not valid", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.limitAmountTv)).setText("2500");
        form.findViewById(R.id.applyLimitButton).performClick();
        // Awaited because the limit is sent asynchronously; the stored key stays null until then.
        await("the limit sent", () -> backend.data("taltazo/3001/limit") != null);
        JsonObject limit = backend.data("taltazo/3001/limit").getAsJsonObject();
        // The typed amount 2500 arrives as 2500.0, so it is sent as a number.
        assertEquals("Diesel cap 2500.0", limit.get("limit_name").getAsString() + " " + limit.get("amount").getAsString());
    }

    @Test
    public void tagWithALimitOpensItsActiveLimit() {
        openActiveTag().findViewById(R.id.taltazo_limit).performClick();
        // T1 already has a limit, so the same button opens its active limit, 5000.0, with a
        // deactivate action instead of the create form.
        awaitTexts(opened(DashboardActivity.class), "Active limit", "Monthly limit", "5000.0", "Deactivate limit");
    }

    @Test
    public void dispatchedTagIsConfirmedFromItsRow() {
        LandingActivity landing = openCardsTab();
        // The dispatched status is checked first, so its disappearance after confirming is
        // meaningful.
        awaitTexts(landing, "608268-001-0002", "Your Taltazo is dispatched");
        tapRow(landing.getWindow().getDecorView(), "608268-001-0002");
        AppRunner.settle(landing);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.visibleTexts(confirm.getWindow().getDecorView()).contains("Confirm your vehicle MH12AB1002"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Both the confirm request and the status text leaving the laid-out list are needed. This
        // shows the row was refreshed, not just that a request was sent.
        await("the tag shown confirmed", () -> backend.requests().contains("POST /api/v1/taltazo/T2/confirm")
                && !AppRunner.laidOutTexts(landing).contains("Your Taltazo is dispatched"));
    }

    @Test
    public void buyRouteSendsTheApplicationAfterBothSteps() {
        signIn();
        new Navigator().openBuyTaltazo(RuntimeEnvironment.getApplication(), null);
        BuyTaltazoActivity screen = opened(BuyTaltazoActivity.class);
        awaitTexts(screen, "VC4", "VC7", "₹286"); // VC7's total from its price parts
        // A missing price part would show as "₹null"; the totals must be built from their parts
        // instead.
        assertFalse(AppRunner.laidOutTexts(screen).contains("₹null"));
        tapRow(screen.getWindow().getDecorView(), "VC7");
        screen.findViewById(R.id.continue_button).performClick();
        // The details step's input only exists after continue, so its appearance is polled.
        await("the vehicle details step", () -> screen.findViewById(R.id.input_et) != null);
        ((TextView) screen.findViewById(R.id.input_et)).setText("MH14XY1234");
        screen.findViewById(R.id.submit_button).performClick();
        // Submitting the number looks up any existing application for that vehicle before the
        // image step.
        await("the vehicle's application looked up", () -> backend.requests().contains("GET /api/v1/taltazo_applications/MH14XY1234"));
        Uri picked = Uri.parse("content://app.test/rc.png");
        // The resolver only needs something readable behind the URI for the image to count as
        // attached.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[8]));
        // Instead of launching a gallery, the result is pushed straight into the file selector's
        // LiveData with request code 9000 and the picked URI.
        screen.findFileSelector(screen.getString(R.string.apply_taltazo_tag)).getGalleryResultLiveData()
                .setValue(new ActivityResultHolder(9000, Activity.RESULT_OK, new Intent().setData(picked)));
        // Continue is enabled only once address, number and image are all set, as the wait's label
        // lists.
        await("continue enabled (address, number, image)", () -> screen.findViewById(R.id.continue_button).isEnabled());
        screen.findViewById(R.id.continue_button).performClick();

        await("the application request", () -> backend.requests().contains("POST /api/v1/taltazo_applications"));
        JsonArray applications = backend.data("taltazo_applications").getAsJsonArray();
        // The last stored application is checked, since earlier entries may already be in the
        // list.
        JsonObject sent = applications.get(applications.size() - 1).getAsJsonObject();
        // Four fields are joined into one string so a single assertion covers them. They are the
        // number typed, class VC7 sent as 7, the delivery address id, and the one attachment.
        assertEquals("MH14XY1234 7 81 1", sent.get("vehicle_number").getAsString() + " " + sent.get("npci_class_id").getAsString()
                + " " + sent.get("delivery_address_id").getAsString() + " " + sent.getAsJsonArray("attachments").size());
    }

    /** The screen the app started, checked to be of this type (openStarted builds the type it is given). */
    private static <T extends Activity> T opened(Class<T> type) {
        // peekNextStartedActivity leaves the started intent in place, so openStarted can still
        // build that same activity afterwards.
        assertEquals(type.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        return AppRunner.openStarted(type);
    }
}
