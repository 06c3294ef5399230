/*
 * Fills an UpdatePasswordViewModel's repository with a PasswordRepository taken from the provider
 * kept since construction, through the static setter.
 */
package app.di.vehicle.repository;

import app.auth.password.PasswordRepository;

import dagger.MembersInjector;

public final class VehicleLocalInjector implements MembersInjector<UpdatePasswordViewModel> {
  private final javax.inject.Provider<PasswordRepository> vehicleStoreProvider;

  public VehicleLocalInjector(javax.inject.Provider<PasswordRepository> vehicleStoreProvider) {
    this.vehicleStoreProvider = vehicleStoreProvider;
  }

  public static void injectRepository(UpdatePasswordViewModel instance,
      PasswordRepository repository) {
    // Overwrites any repository set by an earlier injection or direct call.
    instance.repository = repository;
  }

  @Override
  public void injectMembers(UpdatePasswordViewModel instance) {
    injectRepository(instance, vehicleStoreProvider.get());
  }
}
