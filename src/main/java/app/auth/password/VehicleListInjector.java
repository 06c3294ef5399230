package app.auth.password;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Members injector for ForgotPasswordFragment with one field assignment.
 */
public final class VehicleListInjector implements MembersInjector<ForgotPasswordFragment> {
  /**
   * Sets the navigator field directly on the fragment.
   */
  public static void injectPreferences(ForgotPasswordFragment instance,
      Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
