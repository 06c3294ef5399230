/*
 * Sets the apiService field of a DutyService from the stored provider. This must happen before any
 * DutyService request, because each request method uses that field immediately.
 */
package app.duty;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class DutyServiceInjector implements MembersInjector<DutyService> {
  private final javax.inject.Provider<HttpApiService> apiServiceProvider;

  public DutyServiceInjector(javax.inject.Provider<HttpApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static void injectApiService(DutyService instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }

  @Override
  public void injectMembers(DutyService instance) {
    injectApiService(instance, apiServiceProvider.get());
  }
}
