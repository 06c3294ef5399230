package app.auth.password;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Members injector for ChangePasswordFragment with one field assignment.
 */
public final class VehicleInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * Sets the navigator field directly on the fragment.
   */
  public static void injectPreferences(ChangePasswordFragment instance,
      Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
