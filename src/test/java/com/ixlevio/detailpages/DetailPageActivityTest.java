/*
 * Opens card 21's DetailPageActivity from the intent that Navigator.openCardDetail starts. Before
 * that, it loads the start-up data and caches the card list so the page can find the card.
 * openCard does this shared setup and selects a tab: tab 0 holds the money buttons, tab 1 the
 * mobile and vehicle buttons. Each test opens a dialog by its button and tag, fills in the
 * dialog's binding fields and confirms. It then waits for the screen text or an event that
 * reflects the backend change. closeCard tears the page down after each test.
 */
package com.ixlevio.detailpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.fragment.app.FragmentActivity;
import app.card.dialog.AddMoneyDialog;
import app.card.dialog.ChangeMobileNumberDialog;
import app.card.dialog.ChangeVehicleDialog;
import app.data.factory.Navigator;
import app.data.managers.PrepaidCardDataManager;
import app.di2.BackendTestBase;
import app.event.TransactionApprovedEvent;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.cards.model.CardTransactionRequest;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;

/**
 * One prepaid card, opened by its Navigator route after the app's start-up data: its number,
 * balance and passbook from the seed; money added, the alert number and the vehicle changed in
 * the card's dialogs, shown once the card is fetched again; a removal past the balance refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPageActivityTest extends BackendTestBase {

    private ActivityController<DetailPageActivity> page;

    /** Signed in, with the start-up data and the cards cached (as the card list caches them), on card 21's tab. */
    private FragmentActivity openCard(int tab) throws Exception {
        signIn();
        loadPermissions();
        loadAppData();
        // The singleton outlives a test. Destroying it and then calling getInstance gives a
        // manager bound to this test's backend.
        PrepaidCardDataManager.getInstance().destroyManager(); // an earlier test's, on its backend
        PrepaidCardDataManager cards = PrepaidCardDataManager.getInstance();
        // softInit finishes later, so the code waits until it is initialised before pushing the
        // fetched list.
        cards.softInit();
        await("the cards", cards::isInitialised);
        // The cards are fetched synchronously and cached, as the card list screen caches them.
        cards.updateAllData(deps.getHttpApiService().getPrepaidCards(null).execute().body());
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openCardDetail(app, 21L);
        // The page is built from the intent Navigator started on the application. setup() takes it
        // through resume.
        page = Robolectric.buildActivity(DetailPageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ((TabLayout) page.get().findViewById(R.id.card_tabs)).getTabAt(tab).view.performClick();
        AppRunner.settle(page.get());
        return page.get();
    }

    @After
    public void closeCard() {
        page.pause().stop().destroy();
    }

    @Test
    public void showsTheCardAndAddingMoneyRaisesTheBalance() throws Exception {
        FragmentActivity screen = openCard(0);
        // Masked card number, grouped balance and passbook reference, all from the seed.
        awaitTexts(screen, "XXXX-XXXX-1001", "₹ 4,000", "Ref no: CARD2101");

        AddMoneyDialog dialog = dialog(screen, R.id.card_add_money_button, "add_money_dialog");
        // An amount containing a grouping comma is refused with the fill_empty_fields toast, and
        // the dialog stays open.
        dialog.binding.creditAmountInput.setText("1,000");
        dialog.binding.notesInput.setText("fuel");
        dialog.binding.dialogButtons.confirmButton.performClick();
        assertEquals(screen.getString(R.string.fill_empty_fields), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        // 500 is accepted: 4000 + 500 = 4500, which shows as "₹ 4,500" once the card is fetched
        // again.
        dialog.binding.creditAmountInput.setText("500");
        dialog.binding.notesInput.setText("fuel");
        dialog.binding.dialogButtons.confirmButton.performClick();
        awaitTexts(screen, "₹ 4,500");
    }

    @Test
    public void changingTheAlertNumberShowsTheNewNumber() throws Exception {
        FragmentActivity screen = openCard(1);
        awaitTexts(screen, "9876500021");

        ChangeMobileNumberDialog dialog = dialog(screen, R.id.card_change_mobile_button, "change_mobile_dialog");
        dialog.binding.mobileNumber.setText("9876500099");
        dialog.binding.dialogButtons.positiveButton.performClick();
        awaitTexts(screen, "9876500099");
    }

    @Test
    public void changingTheVehicleShowsTheNewVehicle() throws Exception {
        FragmentActivity screen = openCard(1);
        ChangeVehicleDialog dialog = vehicleDialog(screen);
        assertEquals("MH12AB1001", dialog.binding.vehicleNumberOld.getText().toString());
        // Position 1 selects the other vehicle.
        dialog.binding.vehicleNumberSpinner.setSelection(1);
        dialog.binding.dialogButtons.positiveButton.performClick();
        // The vehicle is not asserted on the page, so the test waits for the update event and then
        // reopens the dialog to read the current vehicle.
        awaitEvent("notify_single_prepaid_card_updated_success");
        assertEquals("MH12AB1002", vehicleDialog(screen).binding.vehicleNumberOld.getText().toString());
    }

    @Test
    public void removingMoreThanTheBalanceShowsTheRefusalAndChangesNothing() throws Exception {
        FragmentActivity screen = openCard(0);
        // The approval event is posted directly, skipping the remove dialog. 5000 exceeds the 4000
        // balance.
        EventBus.getDefault().post(new TransactionApprovedEvent("remove_money_user_approved", new CardTransactionRequest(5000.0, "fuel")));
        await("the refusal", () -> "The amount is more than the card's balance".equals(ShadowToast.getTextOfLatestToast()));
        awaitTexts(screen, "₹ 4,000");
        // The backend's stored balance is still exactly 4000, so nothing was written.
        assertEquals(4000.0, backend.data("cards/21/balance").getAsDouble(), 0);
    }

    /** The settings tab's change-vehicle dialog, which names the card's vehicle. */
    private ChangeVehicleDialog vehicleDialog(FragmentActivity screen) {
        return dialog(screen, R.id.card_change_vehicle_button, "change_vehicle_dialog");
    }

    /** The dialog that this button of the card page opens, under its tag. */
    @SuppressWarnings("unchecked")
    private static <T> T dialog(FragmentActivity screen, int button, String tag) {
        // The click and then the settle let the fragment transaction commit before the tag lookup.
        // The cast is unchecked, so a wrong tag or type only fails where the result is used.
        screen.findViewById(button).performClick();
        AppRunner.settle(screen);
        return (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
