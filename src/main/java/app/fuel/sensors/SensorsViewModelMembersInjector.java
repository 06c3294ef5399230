/*
 * Gives a SensorsViewModel both a Navigator and a FuelSensorRepository, each from its own provider
 * held since construction. injectMembers fetches one value from each provider per call and writes
 * it through the matching static setter.
 */
package app.fuel.sensors;

import app.data.factory.Navigator;
import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

public final class SensorsViewModelMembersInjector implements
        MembersInjector<SensorsViewModel> {
  private final javax.inject.Provider<Navigator> navigatorProvider;
  private final javax.inject.Provider<FuelSensorRepository> sensorsRepositoryProvider;

  public SensorsViewModelMembersInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<FuelSensorRepository> sensorsRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sensorsRepositoryProvider = sensorsRepositoryProvider;
  }

    public static void injectNavigator(SensorsViewModel instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectSensorsRepository(SensorsViewModel instance, FuelSensorRepository
            sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }

  @Override
  public void injectMembers(SensorsViewModel instance) {
    // The two setters touch separate fields, so their order only decides which provider is asked
    // first.
    injectNavigator(instance, navigatorProvider.get());
    injectSensorsRepository(instance, sensorsRepositoryProvider.get());
  }
}
