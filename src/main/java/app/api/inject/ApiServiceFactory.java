package app.api.inject;

import com.ixlevio.network.http.service.HttpApiService;

import i.a.a;

/**
 * Builds a new ReferrerManager from the HttpApiService provider on every get call; it caches
 * nothing.
 */
public final class ApiServiceFactory implements a {
    public final a<HttpApiService> provider;

    public ApiServiceFactory(a<HttpApiService> provider) {
        this.provider = provider;
    }

    public static ApiServiceFactory create(a<HttpApiService> provider) {
        return new ApiServiceFactory(provider);
    }

    public static ReferrerManager provideApiService(HttpApiService service) {
        return new ReferrerManager(service);
    }

    @Override
    public ReferrerManager get() {
        return provideApiService(provider.get());
    }
}
