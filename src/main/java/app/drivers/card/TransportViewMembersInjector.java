/*
 * Injects a DriverRepository into the driversHttpApiService field of a DriverListViewHolder. Each
 * injectMembers call pulls one value from the provider passed to the constructor and writes it
 * through the static setter.
 */
package app.drivers.card;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

public final class TransportViewMembersInjector implements
        MembersInjector<DriverListViewHolder> {
  private final javax.inject.Provider<DriverRepository> routerProvider;

  public TransportViewMembersInjector(javax.inject.Provider<DriverRepository> routerProvider) {
    this.routerProvider = routerProvider;
  }

    public static void injectDriversHttpApiService(DriverListViewHolder instance,
                             DriverRepository driversApiService) {
        instance.driversHttpApiService = driversApiService;
    }

  @Override
  public void injectMembers(DriverListViewHolder instance) {
    injectDriversHttpApiService(instance, routerProvider.get());
  }
}
