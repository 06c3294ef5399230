/*
 * Dagger members injector that sets PrepaidCardRepository.apiService. injectMembers fetches a
 * service from the provider on each call, and the static injectApiService lets a caller set the
 * field without a provider.
 */
package app.prepaid;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class PrepaidCardRepositoryInjector implements MembersInjector<PrepaidCardRepository> {
  private final javax.inject.Provider<HttpApiService> apiServiceProvider;

  public PrepaidCardRepositoryInjector(javax.inject.Provider<HttpApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static void injectApiService(PrepaidCardRepository instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }

  @Override
  public void injectMembers(PrepaidCardRepository instance) {
    injectApiService(instance, apiServiceProvider.get());
  }
}
