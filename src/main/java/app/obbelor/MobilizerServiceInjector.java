/*
 * Sets a MobilizerService's apiService from a provider, with one get() per injectMembers call.
 * Without this step, any request method that reaches the network throws a NullPointerException.
 */
package app.obbelor;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class MobilizerServiceInjector implements MembersInjector<MobilizerService> {
  private final javax.inject.Provider<HttpApiService> apiServiceProvider;

  public MobilizerServiceInjector(javax.inject.Provider<HttpApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }


    /**
     * Static setter for assigning the API service without a provider.
     */
    public static void injectApiService(MobilizerService instance, HttpApiService apiService) {
        instance.apiService = apiService;
    }

  @Override
  public void injectMembers(MobilizerService instance) {
    injectApiService(instance, apiServiceProvider.get());
  }
}
