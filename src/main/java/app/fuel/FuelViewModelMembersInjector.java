/*
 * Writes a Navigator into the activityNavigator field of a FuelStatisticsAlertsFragment. The
 * Navigator comes from the provider supplied at construction, is fetched once per injectMembers
 * call, and is passed to the static setter.
 */
package app.fuel;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class FuelViewModelMembersInjector implements MembersInjector<FuelStatisticsAlertsFragment> {
  private final javax.inject.Provider<Navigator> repositoryProvider;

  public FuelViewModelMembersInjector(javax.inject.Provider<Navigator> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectActivityNavigator(FuelStatisticsAlertsFragment instance,
                                 Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

  @Override
  public void injectMembers(FuelStatisticsAlertsFragment instance) {
    injectActivityNavigator(instance, repositoryProvider.get());
  }
}
