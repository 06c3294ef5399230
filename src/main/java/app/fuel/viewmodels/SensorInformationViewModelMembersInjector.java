/*
 * Sets sensorsRepository on a SensorInformationViewModel. injectMembers fetches one
 * FuelSensorRepository from the provider kept since construction on every call and hands it to the
 * static setter. That setter only assigns the field and can also be used directly.
 */
package app.fuel.viewmodels;

import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

public final class SensorInformationViewModelMembersInjector implements
        MembersInjector<SensorInformationViewModel> {
  private final javax.inject.Provider<FuelSensorRepository> sensorsRepositoryProvider;

  public SensorInformationViewModelMembersInjector(javax.inject.Provider<FuelSensorRepository> sensorsRepositoryProvider) {
    this.sensorsRepositoryProvider = sensorsRepositoryProvider;
  }

    public static void injectSensorsRepository(SensorInformationViewModel instance, FuelSensorRepository
            sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }

  @Override
  public void injectMembers(SensorInformationViewModel instance) {
    injectSensorsRepository(instance, sensorsRepositoryProvider.get());
  }
}
