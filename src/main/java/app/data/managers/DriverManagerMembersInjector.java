/*
 * Dagger members injector for DriverManager. On each injectMembers call it asks its provider for a
 * DriverRepository and writes it into the manager's driversHttpApiService field through the static
 * helper, which other code can also call with a repository it already has.
 */
package app.data.managers;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

public final class DriverManagerMembersInjector implements MembersInjector<DriverManager> {
  private final javax.inject.Provider<DriverRepository> driversHttpApiServiceProvider;

  public DriverManagerMembersInjector(javax.inject.Provider<DriverRepository> driversHttpApiServiceProvider) {
    this.driversHttpApiServiceProvider = driversHttpApiServiceProvider;
  }


    public static void injectDriversHttpApiService(DriverManager instance, DriverRepository driverRepository) {
        instance.driversHttpApiService = driverRepository;
    }

  @Override
  public void injectMembers(DriverManager instance) {
    injectDriversHttpApiService(instance, driversHttpApiServiceProvider.get());
  }
}
