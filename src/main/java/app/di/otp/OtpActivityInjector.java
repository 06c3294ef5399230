/*
 * Sets an EnterOtpActivityLight's presenter field to a Navigator read from the stored provider,
 * through the static injectPresenter.
 */
package app.di.otp;

import app.data.factory.Navigator;

import com.ixlevio.user.data.EnterOtpActivityLight;

import dagger.MembersInjector;

public final class OtpActivityInjector implements MembersInjector<EnterOtpActivityLight> {
  private final javax.inject.Provider<Navigator> otpPreferencesProvider;

  public OtpActivityInjector(javax.inject.Provider<Navigator> otpPreferencesProvider) {
    this.otpPreferencesProvider = otpPreferencesProvider;
  }

  public static void injectPresenter(EnterOtpActivityLight instance,
      Navigator presenter) {
    // The field named presenter receives the Navigator as passed; a second injection replaces it.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(EnterOtpActivityLight instance) {
    injectPresenter(instance, otpPreferencesProvider.get());
  }
}
