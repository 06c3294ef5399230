/*
 * Shows a dashboard dialog offering to buy or sell a vehicle, and opens the matching request form
 * through the injected navigator. bindContent must run first: it injects navigator and presenter,
 * then sets title, description, icon, the sell and buy buttons and a separator. Each button adds
 * its service type to the shared analyticsParams, opens the form, logs an order event and
 * dismisses. Results of the request arrive later as EventBus messages, handled only while the
 * dialog is started.
 */
package app.taltazo.ui;

import android.os.Bundle;
import android.view.View;

import com.ixlevio.R;

import app.analytics3.AnalyticsEvents.AnalyticsKeys;
import app.analytics3.AnalyticsTracker2;
import app.di2.ServiceLocator;
import app.data.factory.Navigator;
import app.map.marker.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeVehicleDialog extends ServiceDashboardDialog {

  public Navigator navigator;
  public GpsApplier presenter;

  public static TradeVehicleDialog newInstance() {
    return new TradeVehicleDialog();
  }

  @Override
  public String getAnalyticsKey() {
    return AnalyticsKeys.INSTANCE.getTradeVehicle();
  }

  @Override
  public void bindContent() {
    // Injection comes before any button exists, so the click handlers can rely on navigator being
    // set.
    ServiceLocator.getInstance().buildNetworkComponent().inject(this);
    setTitle(getString(R.string.trade_a_vehicle_anywhere_in_india));
    showDescription(getString(R.string.buy_or_sell_ixlevio_certified_vehicles));
    showIcon(R.drawable.ic_buysell_popup);
    showPrimaryButton(getString(R.string.sell), view -> onSellClicked(view));
    showSecondaryButton(getString(R.string.buy), view -> onBuyClicked(view));
    showSeparator();
  }

  private void onSellClicked(View v) {
    analyticsParams.putString(AnalyticsKeys.INSTANCE.getServiceType(), AnalyticsKeys.INSTANCE.getSellVehicle());
    navigator.openRequestForm(getContext(), R.string.sell_vehicle, analyticsParams);
    Bundle bundle = new Bundle();
    bundle.putString("Request_Type", getString(R.string.sell_vehicle));
    AnalyticsTracker2.logEvent("Dash_dialogue_order_now", bundle);
    dismissDialog();
  }

  private void onBuyClicked(View v) {
    analyticsParams.putString(AnalyticsKeys.INSTANCE.getServiceType(), AnalyticsKeys.INSTANCE.getBuyVehicle());
    navigator.openRequestForm(getContext(), R.string.buy_vehicle, analyticsParams);
    Bundle bundle = new Bundle();
    bundle.putString("Request_Type", getString(R.string.buy_vehicle));
    AnalyticsTracker2.logEvent("Dash_dialogue_order_now", bundle);
    dismissDialog();
  }

  @Override
  public void onPrimaryAction() {
    Bundle bundle = new Bundle();
    // Records both request types joined by an underscore, since closing chooses neither.
    bundle.putString("Request_Type", getString(R.string.buy_vehicle) + "_" + getString(R.string.sell_vehicle));
    AnalyticsTracker2.logEvent("Dash_dialogue_close", bundle);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAppInitReceived(EventMessage event) {
    // Other message strings fall through the switch and are ignored; on failure the event's object
    // is shown as toast text, so it must be a String.
    switch (event.getMessage()) {
      case "support_request_sent_success":
        dismissDialog();
        ToastHelper.showLongToast(getString(R.string.we_will_call_back_you_shortly));
        break;
      case "support_request_sent_failure":
        dismissDialog();
        ToastHelper.showShortToast((String) event.getObject());
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop limits event delivery to the span while the
    // dialog is started.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

}
