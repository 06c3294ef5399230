/*
 * Supplies a VerifyOtpFragment's activityNavigator: injectMembers asks the Navigator provider for
 * one value and writes it through the static setter.
 */
package app.auth.password;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class VehicleStoreInjector implements MembersInjector<VerifyOtpFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;

  public VehicleStoreInjector(javax.inject.Provider<Navigator> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static void injectActivityNavigator(VerifyOtpFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  @Override
  public void injectMembers(VerifyOtpFragment instance) {
    // get() runs before the assignment, so if the provider throws, the field is left as it was.
    injectActivityNavigator(instance, preferencesProvider.get());
  }
}
