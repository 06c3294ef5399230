/*
 * Sets a TradeVehicleDialog's navigator and presenter fields from providers, one value from each
 * per injectMembers call, through static setters that write the public fields directly.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class TradeVehicleDialogInjector implements MembersInjector<TradeVehicleDialog> {
  private final javax.inject.Provider<Navigator> navigatorProvider;
  private final javax.inject.Provider<GpsApplier> presenterProvider;

  public TradeVehicleDialogInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<GpsApplier> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectNavigator(TradeVehicleDialog instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(TradeVehicleDialog instance, GpsApplier presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(TradeVehicleDialog instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
