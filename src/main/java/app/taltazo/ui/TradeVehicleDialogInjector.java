package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Field setters for TradeVehicleDialog's navigator and presenter.
 */
public final class TradeVehicleDialogInjector implements MembersInjector<TradeVehicleDialog> {
  public static void injectNavigator(TradeVehicleDialog instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(TradeVehicleDialog instance, GpsApplier presenter) {
    instance.presenter = presenter;
  }
}
