/*
 * Dialog offering insurance. bindContent injects through a freshly built network component, then
 * shows the title, description, icon and order button. The button's handler requests the
 * buy-insurance service via navigator, logs Dash_dialogue_order_now and dismisses. While started,
 * the fragment is registered on the default EventBus and handles support-request EventMessages on
 * the main thread by dismissing and showing a toast.
 */
package app.taltazo.ui;

import android.os.Bundle;
import android.view.View;

import app.analytics3.AnalyticsEvents;
import app.analytics3.AnalyticsTracker2;
import app.data.factory.Navigator;
import app.di2.ServiceLocator;
import app.map.marker.ToastHelper;

import com.ixlevio.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class InsuranceFragment  extends ServiceDashboardDialog {

    public static InsuranceFragment newInstance() {
        return new InsuranceFragment();
    }

    public GpsApplier applier;

    public Navigator navigator;

    @Override
    public String getAnalyticsKey() {
        return  AnalyticsEvents.AnalyticsKeys.getInsuranceDialogKey();
    }

    @Override
    public void bindContent() {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this);
        setTitle(getString(R.string.avail_indias_best_insu_deals));
        showDescription(getString(R.string.guaranteed_fastest_claim_support));
        showIcon(R.drawable.ic_insurance_popup);
        setPrimaryButtonAllCaps();
        showPrimaryButton(getString(R.string.order_now), view -> onOrderNow(view));
        showSeparator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInitReceived(EventMessage event) {
        // Only the two support_request keys are handled; any other message, such as GpsApplier's
        // gps_applied keys, falls through and is ignored. The failure case expects the event's
        // object to be a String.
        switch (event.getMessage()) {
            case "support_request_sent_success":
                dismiss();
                ToastHelper.showLongToast(getString(R.string.we_will_call_back_you_shortly));
                break;
            case "support_request_sent_failure":
                dismiss();
                ToastHelper.showShortToast((String) event.getObject());
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the dialog is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void onOrderNow(View view) {
        navigator.requestService(getContext(),R.string.buy_insurance,analyticsParams);
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_insurance));
        AnalyticsTracker2.logEvent("Dash_dialogue_order_now", bundle);
        dismiss();
    }


    @Override
    public void onPrimaryAction() {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_insurance));
        AnalyticsTracker2.logEvent("Dash_dialogue_close", bundle);
    }
}
