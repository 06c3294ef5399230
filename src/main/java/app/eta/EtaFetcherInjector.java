/*
 * Fills an EtaFetcher's apiService field from a provider, asking the provider once per
 * injectMembers call.
 */
package app.eta;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class EtaFetcherInjector implements MembersInjector<EtaFetcher> {
  private final javax.inject.Provider<HttpApiService> apiServiceProvider;

  public EtaFetcherInjector(javax.inject.Provider<HttpApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }


    /**
     * Static, so callers can assign the field directly without a provider.
     */
    public static void injectApiService(EtaFetcher instance, HttpApiService apiService) {
        instance.apiService = apiService;
    }

  @Override
  public void injectMembers(EtaFetcher instance) {
    injectApiService(instance, apiServiceProvider.get());
  }
}
