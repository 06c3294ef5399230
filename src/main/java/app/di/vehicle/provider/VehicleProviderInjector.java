package app.di.vehicle.provider;

import app.auth.password.PasswordRepository;

import dagger.MembersInjector;

/**
 * Members injector for OtpVerifyDialog with one field assignment.
 */
public final class VehicleProviderInjector implements MembersInjector<OtpVerifyDialog> {
  /**
   * The PasswordRepository goes into the resetPasswordRepository field, despite the method name.
   */
  public static void injectVehicleCache(OtpVerifyDialog instance,
      PasswordRepository resetPasswordRepository) {
    instance.resetPasswordRepository = resetPasswordRepository;
  }
}
