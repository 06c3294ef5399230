package app.drivers.search;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the driver repository into the search presenter.
 */
public final class RoutingMembersInjector implements MembersInjector<DriverSearchPresenter> {
    public static void injectRouter(DriverSearchPresenter instance,
                             DriverRepository driversHttpApiService) {
        instance.driversHttpApiService = driversHttpApiService;
    }
}
