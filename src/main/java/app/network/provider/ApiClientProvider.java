/*
 * Dagger provider that wraps the HttpApiService from another provider in a new ConsentRepository
 * on every get(), so two calls give two repositories; no null check is made on the service.
 */
package app.network.provider;

import com.ixlevio.network.http.service.HttpApiService;

import javax.inject.Provider;

public final class ApiClientProvider implements Provider<ConsentRepository> {
  public final Provider<HttpApiService> provider;

  public ApiClientProvider(Provider<HttpApiService> provider) {
    this.provider = provider;
  }

  @Override
  public ConsentRepository get() {
    return provideApiClient(provider.get());
  }

  public static ApiClientProvider create(Provider<HttpApiService> provider) {
    return new ApiClientProvider(provider);
  }

  public static ConsentRepository provideApiClient(HttpApiService instance) {
    return new ConsentRepository(instance);
  }
}
