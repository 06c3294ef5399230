/*
 * Builds a ReferrerManager around an HttpApiService taken from the wrapped provider. The create
 * and get methods work through an instance, while provideApiService can be called directly with a
 * service.
 */
package app.api.inject;

import com.ixlevio.network.http.service.HttpApiService;

import javax.inject.Provider;

public final class ApiServiceFactory implements Provider {
    public final Provider<HttpApiService> provider;

    public ApiServiceFactory(Provider<HttpApiService> provider) {
        this.provider = provider;
    }

    public static ApiServiceFactory create(Provider<HttpApiService> provider) {
        return new ApiServiceFactory(provider);
    }

    /**
     * Constructs a new ReferrerManager on every call; no instance is cached here.
     */
    public static ReferrerManager provideApiService(HttpApiService service) {
        return new ReferrerManager(service);
    }

    @Override
    public ReferrerManager get() {
        return provideApiService(provider.get());
    }
}
