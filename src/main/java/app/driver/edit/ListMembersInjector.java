package app.driver.edit;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the driver repository into the form presenter.
 */
public final class ListMembersInjector implements MembersInjector<DriverFormPresenter> {
    public static void injectRepository(DriverFormPresenter instance, DriverRepository
            httpApiService) {
        instance.httpApiService = httpApiService;
    }
}
