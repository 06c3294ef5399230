/*
 * Sets a ChangePasswordFragment's activityNavigator from the Navigator provider held since
 * construction, by sending one provider value per call through the static setter.
 */
package app.auth.password;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class VehicleInjector implements MembersInjector<ChangePasswordFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;

  public VehicleInjector(javax.inject.Provider<Navigator> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static void injectActivityNavigator(ChangePasswordFragment instance,
      Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // get() runs on every injection, so each fragment receives whatever the provider yields at
    // that moment.
    injectActivityNavigator(instance, preferencesProvider.get());
  }
}
