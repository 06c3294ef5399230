/*
 * Fills a TaltazoVehicleDetailsFragment's activityNavigator with a Navigator and its
 * settingsHelper with an ImageEncoder, each taken from its own provider passed to the constructor.
 * injectMembers calls the two static setters one after the other.
 */
package app.deliveryaddress.ui;

import app.ImageEncoder;
import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Members injector for TaltazoVehicleDetailsFragment, setting two fields independently.
 */
public final class AccountInjector implements MembersInjector<TaltazoVehicleDetailsFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;
  private final javax.inject.Provider<ImageEncoder> accountClientProvider;

  public AccountInjector(javax.inject.Provider<Navigator> preferencesProvider, javax.inject.Provider<ImageEncoder> accountClientProvider) {
    this.preferencesProvider = preferencesProvider;
    this.accountClientProvider = accountClientProvider;
  }

  public static void injectActivityNavigator(TaltazoVehicleDetailsFragment instance,
      Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectSettingsHelper(TaltazoVehicleDetailsFragment instance,
      ImageEncoder settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  @Override
  public void injectMembers(TaltazoVehicleDetailsFragment instance) {
    // The navigator is fetched and set first; if the ImageEncoder provider then throws, the
    // fragment keeps the new navigator but gets no settingsHelper from this call.
    injectActivityNavigator(instance, preferencesProvider.get());
    injectSettingsHelper(instance, accountClientProvider.get());
  }
}
