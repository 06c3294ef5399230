/*
 * Gives a ForgotPasswordViewModel its repository, a PasswordRepository read from the stored
 * provider and assigned through the public static setter.
 */
package app.di.vehicle.repository;

import app.auth.password.PasswordRepository;

import dagger.MembersInjector;

public final class VehicleSyncInjector implements MembersInjector<ForgotPasswordViewModel> {
  private final javax.inject.Provider<PasswordRepository> vehicleStoreProvider;

  public VehicleSyncInjector(javax.inject.Provider<PasswordRepository> vehicleStoreProvider) {
    this.vehicleStoreProvider = vehicleStoreProvider;
  }

  public static void injectRepository(ForgotPasswordViewModel instance,
      PasswordRepository repository) {
    instance.repository = repository;
  }

  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    // If the provider throws, the view model's repository keeps its previous value.
    injectRepository(instance, vehicleStoreProvider.get());
  }
}
