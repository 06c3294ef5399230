/*
 * Builds a UserRepository around an HttpApiService: get() pulls a service from the wrapped
 * provider and passes it to provideService, which constructs the repository.
 */
package app.di.otp;

import com.ixlevio.network.http.service.HttpApiService;

import javax.inject.Provider;

public final class HttpApiServiceProvider implements Provider {
  public final Provider<HttpApiService> service;

  public HttpApiServiceProvider(Provider<HttpApiService> service) {
    this.service = service;
  }

  @Override
  public UserRepository get() {
    // Each call asks the service provider again and constructs a new UserRepository.
    return provideService(service.get());
  }

  public static HttpApiServiceProvider create(Provider<HttpApiService> service) {
    return new HttpApiServiceProvider(service);
  }

  public static UserRepository provideService(HttpApiService object) {
    return new UserRepository(object);
  }
}
