/*
 * Sets a ChangePasswordViewModel's repository field to a PasswordRepository drawn from the stored
 * provider, using the static injectRepository.
 */
package app.di.vehicle.repository;

import app.auth.password.PasswordRepository;

import dagger.MembersInjector;

public final class VehicleCacheInjector implements MembersInjector<ChangePasswordViewModel> {
  private final javax.inject.Provider<PasswordRepository> vehicleStoreProvider;

  public VehicleCacheInjector(javax.inject.Provider<PasswordRepository> vehicleStoreProvider) {
    this.vehicleStoreProvider = vehicleStoreProvider;
  }

  public static void injectRepository(ChangePasswordViewModel instance,
      PasswordRepository repository) {
    instance.repository = repository;
  }

  @Override
  public void injectMembers(ChangePasswordViewModel instance) {
    // Injection makes exactly one provider call and one assignment.
    injectRepository(instance, vehicleStoreProvider.get());
  }
}
