/*
 * Sets a ForgotPasswordFragment's activityNavigator from a Navigator provider. injectMembers
 * fetches one value and passes it to the public static setter, which other code may also call
 * directly.
 */
package app.auth.password;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class VehicleListInjector implements MembersInjector<ForgotPasswordFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;

  public VehicleListInjector(javax.inject.Provider<Navigator> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static void injectActivityNavigator(ForgotPasswordFragment instance,
      Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Calling this again overwrites the field with a fresh provider result.
    injectActivityNavigator(instance, preferencesProvider.get());
  }
}
