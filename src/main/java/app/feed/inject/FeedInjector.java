/*
 * Injects a DashboardFragment. injectMembers fetches a Navigator and a DashboardRepository from
 * its providers and stores them in the fragment's activityNavigator and dashboardHttpService
 * fields via the static setters, which callers may also use directly.
 */
package app.feed.inject;

import app.data.factory.Navigator;
import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

public final class FeedInjector implements MembersInjector<DashboardFragment> {
  private final javax.inject.Provider<Navigator> storeProvider;
  private final javax.inject.Provider<DashboardRepository> repositoryProvider;

  public FeedInjector(javax.inject.Provider<Navigator> storeProvider, javax.inject.Provider<DashboardRepository> repositoryProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectActivityNavigator(DashboardFragment dashboardFragment, Navigator activityStore) {
        dashboardFragment.activityNavigator = activityStore;
    }

    public static void injectDashboardHttpService(DashboardFragment dashboardFragment, DashboardRepository repository) {
        dashboardFragment.dashboardHttpService = repository;
    }

  /**
   * The navigator is assigned before the repository, and each provider is queried once per call.
   */
  @Override
  public void injectMembers(DashboardFragment instance) {
    injectActivityNavigator(instance, storeProvider.get());
    injectDashboardHttpService(instance, repositoryProvider.get());
  }
}
