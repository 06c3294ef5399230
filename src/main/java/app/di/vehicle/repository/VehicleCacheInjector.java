package app.di.vehicle.repository;

import app.auth.password.PasswordRepository;

import dagger.MembersInjector;

/**
 * Members injector for ChangePasswordViewModel with one field assignment.
 */
public final class VehicleCacheInjector implements MembersInjector<ChangePasswordViewModel> {
  /**
   * Sets the password repository field directly, so it must be non-private.
   */
  public static void injectVehicleStore(ChangePasswordViewModel instance,
      PasswordRepository repository) {
    instance.repository = repository;
  }
}
