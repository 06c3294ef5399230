/*
 * Fills three fields of a DriverConsignerController from stored providers: a Navigator goes into
 * activityNavigator, a CardRepository into dataStore and a DriverRepository into
 * driversHttpApiService. injectMembers takes one value from each provider and passes it to a
 * static helper. Each helper sets a single field and can also be called directly, without an
 * injector.
 */
package app.driver.controller.injection;

import com.ixlevio.vehicle1.controllers.DriverConsignerController;

import app.cards.repository.CardRepository;

import app.data.factory.Navigator;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

public final class DriverConsignerInjector implements MembersInjector<DriverConsignerController> {
  private final javax.inject.Provider<Navigator> consignerRepoProvider;
  private final javax.inject.Provider<CardRepository> consignerSettingsProvider;
  private final javax.inject.Provider<DriverRepository> consignerClientProvider;

  /**
   * The providers are only stored here, and nothing is fetched until injectMembers runs.
   */
  public DriverConsignerInjector(javax.inject.Provider<Navigator> consignerRepoProvider, javax.inject.Provider<CardRepository> consignerSettingsProvider, javax.inject.Provider<DriverRepository> consignerClientProvider) {
    this.consignerRepoProvider = consignerRepoProvider;
    this.consignerSettingsProvider = consignerSettingsProvider;
    this.consignerClientProvider = consignerClientProvider;
  }

  public static void injectActivityNavigator(DriverConsignerController instance,
      Navigator consignerRepo) {
    instance.activityNavigator = consignerRepo;
  }

  public static void injectDataStore(DriverConsignerController instance,
      CardRepository consignerSettings) {
    instance.dataStore = consignerSettings;
  }

  public static void injectDriversHttpApiService(DriverConsignerController instance,
      DriverRepository consignerHttpClient) {
    instance.driversHttpApiService = consignerHttpClient;
  }

  @Override
  public void injectMembers(DriverConsignerController instance) {
    // Each call asks every provider afresh, so whether the instance gets a shared object or a new
    // one depends on that provider.
    injectActivityNavigator(instance, consignerRepoProvider.get());
    injectDataStore(instance, consignerSettingsProvider.get());
    injectDriversHttpApiService(instance, consignerClientProvider.get());
  }
}
