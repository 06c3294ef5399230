package com.ixlevio.detailpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.data.factory.Navigator;
import app.data.managers.PrepaidCardDataManager;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * One prepaid card, opened by its Navigator route once the cards are cached (as the card list
 * caches them): its number, balance and passbook from the seed, and the add-money dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPageActivityTest extends BackendTestBase {

    @Test
    public void showsTheCardAndItsPassbookAndOpensAddMoney() throws Exception {
        signIn();
        PrepaidCardDataManager.getInstance()
                .updateAllData(deps.getHttpApiService().getPrepaidCards(null).execute().body());
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openCardDetail(app, 21L);
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DetailPageActivity.class, started).setup().get();
        AppRunner.settle(screen);
        await("the card and its passbook", () -> {
            String texts = AppRunner.visibleTexts(screen).toString();
            return texts.contains("XXXX-XXXX-1001") && texts.contains("4,000") && texts.contains("CARD2101");
        });

        screen.findViewById(R.id.card_add_money_button).performClick();
        AppRunner.settle(screen);
        android.app.Dialog addMoney = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(addMoney.isShowing());
        assertTrue(AppRunner.visibleTexts(addMoney.getWindow().getDecorView()).contains(screen.getString(R.string.add_money_running)));
    }

    @Test
    public void settingsTabShowsTheAlertNumberAndOffersToChangeItAndTheVehicle() throws Exception {
        signIn();
        loadPermissions();
        loadAppData();
        PrepaidCardDataManager.getInstance()
                .updateAllData(deps.getHttpApiService().getPrepaidCards(null).execute().body());
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openCardDetail(app, 21L);
        androidx.fragment.app.FragmentActivity screen = AppRunner.openStarted(DetailPageActivity.class);
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.card_tabs)).getTabAt(1).view.performClick();
        await("the card's alert number", () -> AppRunner.laidOutTexts(screen).contains("9876500021"));

        screen.findViewById(R.id.card_change_mobile_button).performClick();
        AppRunner.settle(screen);
        app.card.dialog.ChangeMobileNumberDialog mobile = (app.card.dialog.ChangeMobileNumberDialog)
                screen.getSupportFragmentManager().findFragmentByTag("change_mobile_dialog");
        mobile.binding.mobileNumber.setText("9876500099");
        mobile.binding.dialogButtons.positiveButton.performClick();
        assertEquals("9876500099", ((com.ixlevio.cards.model.MobileNumberChangeRequest)
                awaitEvent("change_mobile_nunmber_user_approved")).getMobileNumber());

        screen.findViewById(R.id.card_change_vehicle_button).performClick();
        AppRunner.settle(screen);
        app.card.dialog.ChangeVehicleDialog vehicle = (app.card.dialog.ChangeVehicleDialog)
                screen.getSupportFragmentManager().findFragmentByTag("change_vehicle_dialog");
        assertEquals("MH12AB1001", vehicle.binding.vehicleNumberOld.getText().toString());
    }
}
