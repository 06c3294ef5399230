/*
 * Dialog offering a GPS device order. bindContent runs setupComponent before building the title,
 * description, icon and order button, since the button's handler uses navigator. onOrderNow logs
 * Dash_dialogue_order_now before asking navigator to request the buy-GPS service, then dismisses;
 * onPrimaryAction logs Dash_dialogue_close. Both events carry the buy-GPS string as Request_Type.
 */
package app.taltazo.ui;

import android.os.Bundle;
import android.view.View;

import app.analytics3.AnalyticsEvents;
import app.analytics3.AnalyticsTracker2;
import app.data.factory.Navigator;
import app.di2.ServiceLocator;

import com.ixlevio.R;

public class GpsOrderFragment  extends ServiceDashboardDialog {

    public static GpsOrderFragment newInstance() {
        return new GpsOrderFragment();
    }

    public Navigator navigator;

    /**
     * Injects through the app component; it is final, so subclasses cannot replace it.
     */
    public final void setupComponent() {
        ServiceLocator.getInstance().getAppComponent().inject(this);
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvents.AnalyticsKeys.getGpsDialogKey();
    }

    @Override
    public void bindContent() {
        setupComponent();
        setTitle(getString(R.string.track_your_vehicle_from_anywhere));
        showDescription(getString(R.string.manage_your_fleet_better));
        showIcon(R.drawable.ic_gps_popup);
        setPrimaryButtonAllCaps();
        showPrimaryButton(getString(R.string.order_now), view -> onOrderNow(view));
        showSeparator();
    }

    private void onOrderNow(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_gps));
        AnalyticsTracker2.logEvent("Dash_dialogue_order_now", bundle);

        navigator.requestService(getContext(),R.string.buy_gps,analyticsParams);
        dismiss();
    }


    @Override
    public void onPrimaryAction() {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_gps));
        AnalyticsTracker2.logEvent("Dash_dialogue_close", bundle);
    }

}
