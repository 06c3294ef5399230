/*
 * Fills the four public dependency fields of a FuelWidgetController, namely navigator,
 * dataManager, adapter and handler, from matching providers. injectMembers asks each provider for
 * one value and passes it to a static setter that assigns the field directly. The static setters
 * also let a component inject an already-resolved value on its own.
 */
package app.trade.fuel;

import android.os.Handler;

import com.ixlevio.fuel.widget.FuelWidgetController;

import app.data.factory.Navigator;
import app.main.fuel.widget.adapter.FuelWidgetAdapter;

import dagger.MembersInjector;

public final class FuelWidgetInjector implements MembersInjector<FuelWidgetController> {
  private final javax.inject.Provider<Navigator> navigatorProvider;
  private final javax.inject.Provider<FuelDataManager> dataManagerProvider;
  private final javax.inject.Provider<FuelWidgetAdapter> adapterProvider;
  private final javax.inject.Provider<Handler> handlerProvider;

  public FuelWidgetInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<FuelDataManager> dataManagerProvider, javax.inject.Provider<FuelWidgetAdapter> adapterProvider, javax.inject.Provider<Handler> handlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.adapterProvider = adapterProvider;
    this.handlerProvider = handlerProvider;
  }

  public static void injectNavigator(FuelWidgetController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDataManager(FuelWidgetController instance,
      FuelDataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAdapter(FuelWidgetController instance, FuelWidgetAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectHandler(FuelWidgetController instance, Handler handler) {
    instance.handler = handler;
  }

  @Override
  public void injectMembers(FuelWidgetController instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHandler(instance, handlerProvider.get());
  }
}
