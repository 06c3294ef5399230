/*
 * Gives a VehicleCta its activityNavigator field from a Navigator provider, asking once per
 * injectMembers call.
 */
package app.location.inject;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class SharedInjector implements MembersInjector<VehicleCta> {
  /**
   * Despite its name, this provider yields a Navigator.
   */
  private final javax.inject.Provider<Navigator> prefsProvider;

  public SharedInjector(javax.inject.Provider<Navigator> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }


    /**
     * Named injectActivityNavigator, but it stores the Navigator.
     */
    public static void injectActivityNavigator(VehicleCta instance, Navigator listener) {
        instance.activityNavigator = listener;
    }

  @Override
  public void injectMembers(VehicleCta instance) {
    injectActivityNavigator(instance, prefsProvider.get());
  }
}
