/*
 * Dialog offering tyre deals. bindContent injects through a newly built network component before
 * adding the order button, whose handler requests the buy-tyres service with the inherited
 * analyticsParams, logs Dash_dialogue_order_now and dismisses. Between onStart and onStop the
 * fragment is subscribed on the default EventBus and closes itself with a toast when a
 * support-request result arrives. onPrimaryAction logs Dash_dialogue_close with buy-tyres as
 * Request_Type.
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

public class TyresOrderFragment  extends ServiceDashboardDialog {

    public GpsApplier applier;

    public Navigator navigator;

    public static TyresOrderFragment newInstance() {
        return new TyresOrderFragment();
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvents.AnalyticsKeys.getTyresDialogKey();
    }

    @Override
    public void bindContent() {
        // Needed before the order button's handler can run, since onOrderNow dereferences
        // navigator.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this);
        setTitle(getString(R.string.get_best_deals_on_tyres));
        showIcon(R.drawable.ic_tyres_popup);
        showSeparator();
        setPrimaryButtonAllCaps();
        showPrimaryButton(getString(R.string.order_now), view -> onOrderNow(view));
    }


    private void onOrderNow(View view) {
        navigator.requestService(getContext(),R.string.buy_tyres,analyticsParams);
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_tyres));
        AnalyticsTracker2.logEvent("Dash_dialogue_order_now", bundle);
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInitReceived(EventMessage event) {
        // Keys other than the two support_request ones are ignored. On failure, the event's object
        // becomes the toast text and must be a String.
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
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPrimaryAction() {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_tyres));
        AnalyticsTracker2.logEvent("Dash_dialogue_close", bundle);
    }
}
