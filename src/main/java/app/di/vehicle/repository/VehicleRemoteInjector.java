/*
 * Sets an OtpViewModel's repository to a PasswordRepository. injectMembers fetches it from the
 * provider and stores it through the static injectRepository.
 */
package app.di.vehicle.repository;

import app.auth.password.PasswordRepository;

import dagger.MembersInjector;

public final class VehicleRemoteInjector implements MembersInjector<OtpViewModel> {
  private final javax.inject.Provider<PasswordRepository> vehicleClientProvider;

  public VehicleRemoteInjector(javax.inject.Provider<PasswordRepository> vehicleClientProvider) {
    this.vehicleClientProvider = vehicleClientProvider;
  }

  public static void injectRepository(OtpViewModel instance, PasswordRepository repository) {
    instance.repository = repository;
  }

  @Override
  public void injectMembers(OtpViewModel instance) {
    // A new provider lookup runs on every injection.
    injectRepository(instance, vehicleClientProvider.get());
  }
}
