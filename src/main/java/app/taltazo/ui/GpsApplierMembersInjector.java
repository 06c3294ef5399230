/*
 * Supplies GpsApplier.apiService from a provider. A GpsApplier made by GpsApplierProvider has no
 * service until this runs, and applyGps needs one.
 */
package app.taltazo.ui;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class GpsApplierMembersInjector implements MembersInjector<GpsApplier> {
  private final javax.inject.Provider<HttpApiService> serviceProvider;

  public GpsApplierMembersInjector(javax.inject.Provider<HttpApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }


    public static void injectApiService(GpsApplier instance, HttpApiService service) {
        instance.apiService = service;
    }

  @Override
  public void injectMembers(GpsApplier instance) {
    injectApiService(instance, serviceProvider.get());
  }
}
