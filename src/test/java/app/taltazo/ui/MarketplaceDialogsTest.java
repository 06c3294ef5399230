/*
 * Shows each marketplace dialog in a bare AppCompatActivity and checks the shared order path. All
 * five dialogs go through orderFrom as ServiceDashboardDialog. Each test passes the dialog's offer
 * title, its button text and the string resource that the request form must receive. The helper
 * shows the dialog under a fixed tag and clicks whichever of two action views bears the button
 * text. It then reads the next started activity from the shadow application and checks that the
 * dialog has been removed.
 */
package app.taltazo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.requestform.RequestFormActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The dashboard's marketplace dialogs, shown as its offer cards and banners show them (newInstance,
 * the shared arguments, their tag): each shows its offer, and its order button opens the request
 * form for that service and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceDialogsTest extends BackendTestBase {

    private void orderFrom(ServiceDashboardDialog dialog, String title, String button, int service) {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.setArguments(new Bundle());
        dialog.show(host.getSupportFragmentManager(), "service_dialog");
        // show only schedules a transaction; running it now makes the dialog and its views exist
        // for the text read that follows.
        host.getSupportFragmentManager().executePendingTransactions();
        List<String> texts = AppRunner.visibleTexts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of(title, button)));

        // Which action view holds the order button can differ per dialog, so both are tried and
        // the one showing the button text is clicked.
        List.of(R.id.action_1, R.id.action_2).stream().<View>map(id -> dialog.getDialog().findViewById(id))
                .filter(v -> AppRunner.visibleTexts(v).contains(button)).findFirst().get().performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RequestFormActivity.class.getName(), form.getComponent().getClassName());
        // The service travels as an int extra named "title" that holds the string resource id; 0
        // means the extra is missing.
        assertEquals(service, form.getIntExtra("title", 0));
        // The dismissal is also a pending transaction and must run before the tag lookup can
        // return null.
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("service_dialog"));
    }

    @Test
    public void tradeVehicleSellOpensTheSellForm() {
        orderFrom(TradeVehicleDialog.newInstance(), "Trade a vehicle anywhere in India", "Sell", R.string.sell_vehicle);
    }

    @Test
    public void gpsOrderOpensTheGpsForm() {
        orderFrom(GpsOrderFragment.newInstance(), "Track your vehicle from anywhere", "Order now", R.string.buy_gps);
    }

    @Test
    public void insuranceOrderOpensTheInsuranceForm() {
        orderFrom(InsuranceFragment.newInstance(), "Avail India's best insurance deals", "Order now", R.string.buy_insurance);
    }

    @Test
    public void tyresOrderOpensTheTyresForm() {
        orderFrom(TyresOrderFragment.newInstance(), "Get the best deals on tyres", "Order now", R.string.buy_tyres);
    }

    @Test
    public void expenseCardOrderOpensTheExpenseCardForm() {
        // The expense card's offer reads "Coming soon", yet its order button still opens the
        // request form.
        orderFrom(ExpenseCardFragment.newInstance(), "Coming soon", "Order now", R.string.buy_expense_card);
    }
}
