/*
 * Sets the httpApiService field of a DriverFormPresenter to a DriverRepository. The repository is
 * taken from the provider kept since construction, once per injectMembers call, and written
 * through the static setter.
 */
package app.driver.edit;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

public final class ListMembersInjector implements MembersInjector<DriverFormPresenter> {
  private final javax.inject.Provider<DriverRepository> repositoryProvider;

  public ListMembersInjector(javax.inject.Provider<DriverRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectHttpApiService(DriverFormPresenter instance, DriverRepository
            httpApiService) {
        instance.httpApiService = httpApiService;
    }

  @Override
  public void injectMembers(DriverFormPresenter instance) {
    injectHttpApiService(instance, repositoryProvider.get());
  }
}
