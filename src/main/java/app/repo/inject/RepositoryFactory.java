package app.repo.inject;

import com.ixlevio.network.http.service.HttpApiService;

import i.a.a;

/**
 * Factory that builds a new DashboardRepository from the HttpApiService provider on every get
 * call; it caches nothing.
 */
public final class RepositoryFactory implements a {
    public final a<HttpApiService> provider;

    public RepositoryFactory(a<HttpApiService> provider) {
        this.provider = provider;
    }

    public static RepositoryFactory create(a<HttpApiService> provider) {
        return new RepositoryFactory(provider);
    }

    /**
     * Static so it can be called without a factory instance.
     */
    public static DashboardRepository provideRepository(HttpApiService service) {
        return new DashboardRepository(service);
    }

    @Override
    public DashboardRepository get() {
        return provideRepository(provider.get());
    }
}
