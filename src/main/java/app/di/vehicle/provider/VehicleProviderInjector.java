/*
 * Gives an OtpVerifyDialog its resetPasswordRepository, a PasswordRepository obtained from the
 * provider passed at construction and written by the static setter.
 */
package app.di.vehicle.provider;

import app.auth.password.PasswordRepository;

import dagger.MembersInjector;

public final class VehicleProviderInjector implements MembersInjector<OtpVerifyDialog> {
  private final javax.inject.Provider<PasswordRepository> vehicleCacheProvider;

  public VehicleProviderInjector(javax.inject.Provider<PasswordRepository> vehicleCacheProvider) {
    this.vehicleCacheProvider = vehicleCacheProvider;
  }

  public static void injectResetPasswordRepository(OtpVerifyDialog instance,
      PasswordRepository resetPasswordRepository) {
    instance.resetPasswordRepository = resetPasswordRepository;
  }

  @Override
  public void injectMembers(OtpVerifyDialog instance) {
    // One get() runs per call, and the dialog keeps whatever instance the provider returns.
    injectResetPasswordRepository(instance, vehicleCacheProvider.get());
  }
}
