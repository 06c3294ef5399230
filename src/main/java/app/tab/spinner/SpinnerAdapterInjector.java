/*
 * Sets the navigator and fuel sensor repository fields of a VehicleRenewalViewHolder, reading one
 * value from each provider per injectMembers call; the static setters assign a single field from a
 * value the caller already holds.
 */
package app.tab.spinner;

import app.data.factory.Navigator;
import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

public final class SpinnerAdapterInjector implements MembersInjector<VehicleRenewalViewHolder> {
  private final javax.inject.Provider<Navigator> dispatcherProvider;
  private final javax.inject.Provider<FuelSensorRepository> trackerProvider;

  public SpinnerAdapterInjector(javax.inject.Provider<Navigator> dispatcherProvider, javax.inject.Provider<FuelSensorRepository> trackerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.trackerProvider = trackerProvider;
  }


    public static void injectActivityNavigator(VehicleRenewalViewHolder instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }


    public static void injectSensorsRepository(VehicleRenewalViewHolder instance, FuelSensorRepository sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }

  @Override
  public void injectMembers(VehicleRenewalViewHolder instance) {
    // Each provider is asked once per injection, so whether holders share these objects depends on
    // how the providers are bound.
    injectActivityNavigator(instance, dispatcherProvider.get());
    injectSensorsRepository(instance, trackerProvider.get());
  }
}
