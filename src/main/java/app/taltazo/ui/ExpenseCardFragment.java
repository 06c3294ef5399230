/*
 * Dialog offering an expense card order. bindContent injects the fragment through the app
 * component, then fills the title, icon and order button. Tapping the button asks navigator to
 * request the buy-expense-card service with the inherited analyticsParams, logs
 * Dash_dialogue_order_now and dismisses the dialog. onPrimaryAction logs Dash_dialogue_close with
 * the same request type.
 */
package app.taltazo.ui;

import android.os.Bundle;
import android.view.View;

import app.analytics3.AnalyticsEvents;
import app.analytics3.AnalyticsTracker2;
import app.data.factory.Navigator;
import app.di2.ServiceLocator;

import com.ixlevio.R;

public class ExpenseCardFragment  extends ServiceDashboardDialog {

    public static ExpenseCardFragment newInstance() {
        return new ExpenseCardFragment();
    }

    public Navigator navigator;

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvents.AnalyticsKeys.getExpenseCardDialogKey();
    }

    @Override
    public void bindContent() {
        // Must come before showPrimaryButton, because the click handler dereferences navigator,
        // which stays null until this injection runs.
        ServiceLocator.getInstance().getAppComponent().inject(this);
        setTitle(getString(R.string.coming_soon));
        showIcon(R.drawable.ic_expense_card_popup);
        setPrimaryButtonAllCaps();
        showPrimaryButton(getString(R.string.order_now), view -> onOrderNow(view));
        showSeparator();
    }

    private void onOrderNow(View view) {
        navigator.requestService(getContext(),R.string.buy_expense_card,analyticsParams);
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_expense_card));
        AnalyticsTracker2.logEvent("Dash_dialogue_order_now", bundle);
        dismiss();
    }


    @Override
    public void onPrimaryAction() {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_expense_card));
        AnalyticsTracker2.logEvent("Dash_dialogue_close", bundle);
    }

}
