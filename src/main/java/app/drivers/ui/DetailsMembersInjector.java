/*
 * Gives a DriversFragment its activityNavigator. injectMembers takes one Navigator from the stored
 * provider per call and writes it through the static setter.
 */
package app.drivers.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class DetailsMembersInjector implements MembersInjector<DriversFragment> {
  private final javax.inject.Provider<Navigator> repositoryProvider;

  public DetailsMembersInjector(javax.inject.Provider<Navigator> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectActivityNavigator(DriversFragment instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

  @Override
  public void injectMembers(DriversFragment instance) {
    injectActivityNavigator(instance, repositoryProvider.get());
  }
}
