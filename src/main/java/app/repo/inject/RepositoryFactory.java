/*
 * Produces a DashboardRepository wrapped around an HttpApiService from the held provider;
 * provideRepository can also be called with a service directly.
 */
package app.repo.inject;

import com.ixlevio.network.http.service.HttpApiService;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider {
    public final Provider<HttpApiService> provider;

    public RepositoryFactory(Provider<HttpApiService> provider) {
        this.provider = provider;
    }

    public static RepositoryFactory create(Provider<HttpApiService> provider) {
        return new RepositoryFactory(provider);
    }

    /**
     * Creates a new repository on every call; nothing is cached.
     */
    public static DashboardRepository provideRepository(HttpApiService service) {
        return new DashboardRepository(service);
    }

    @Override
    public DashboardRepository get() {
        return provideRepository(provider.get());
    }
}
