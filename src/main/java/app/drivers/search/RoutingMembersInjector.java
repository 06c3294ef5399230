package app.drivers.search;

import app.drivers.data.DriverRepository;

import g.b_2;

/**
 * Static setter that writes the driver repository into the search presenter.
 */
public final class RoutingMembersInjector implements b_2<DriverSearchPresenter> {
    public static void injectRouter(DriverSearchPresenter instance,
                             DriverRepository driversHttpApiService) {
        instance.driversHttpApiService = driversHttpApiService;
    }
}
