package com.ixlevio.detailpages;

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
}
