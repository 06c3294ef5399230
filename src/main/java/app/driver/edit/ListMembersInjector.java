package app.driver.edit;

import app.drivers.data.DriverRepository;

import g.b_2;

/**
 * Static setter that writes the driver repository into the form presenter.
 */
public final class ListMembersInjector implements b_2<DriverFormPresenter> {
    public static void injectRepository(DriverFormPresenter instance, DriverRepository
            httpApiService) {
        instance.httpApiService = httpApiService;
    }
}
