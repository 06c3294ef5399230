package app.auth.password;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Members injector for VerifyOtpFragment with one field assignment.
 */
public final class VehicleStoreInjector implements MembersInjector<VerifyOtpFragment> {
  /**
   * Sets the navigator field directly on the fragment.
   */
  public static void injectPreferences(VerifyOtpFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
