/*
 * Sets driversHttpApiService on a DriverSearchPresenter to a DriverRepository. injectMembers
 * fetches one value from the provider held since construction on each call and stores it through
 * the static setter.
 */
package app.drivers.search;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

public final class RoutingMembersInjector implements MembersInjector<DriverSearchPresenter> {
  private final javax.inject.Provider<DriverRepository> routerProvider;

  public RoutingMembersInjector(javax.inject.Provider<DriverRepository> routerProvider) {
    this.routerProvider = routerProvider;
  }

    public static void injectDriversHttpApiService(DriverSearchPresenter instance,
                             DriverRepository driversHttpApiService) {
        instance.driversHttpApiService = driversHttpApiService;
    }

  @Override
  public void injectMembers(DriverSearchPresenter instance) {
    injectDriversHttpApiService(instance, routerProvider.get());
  }
}
