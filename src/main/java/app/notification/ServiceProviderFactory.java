/*
 * Provider that builds an FcmTokenManager in two steps: constructor injection of the
 * HttpApiService, then field injection of the Context through ContextMembersInjector. Each get()
 * creates a new instance, because nothing is cached here.
 */
package app.notification;

import android.content.Context;

import com.ixlevio.network.http.service.HttpApiService;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider<FcmTokenManager> {
    public final Provider<HttpApiService> httpApiServiceProvider;
    public final Provider<Context> contextProvider;

    public ServiceProviderFactory(
        Provider<HttpApiService> httpApiServiceProvider,
        Provider<Context> contextProvider
    ) {
        this.httpApiServiceProvider = httpApiServiceProvider;
        this.contextProvider = contextProvider;
    }

    @Override public FcmTokenManager get() {
        FcmTokenManager fcmTokenManager = wrap(httpApiServiceProvider.get());
        FcmTokenManager instance = fcmTokenManager;
        // wrap() performs only the constructor step, and this line adds the field step before the
        // instance is handed out.
        ContextMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static FcmTokenManager wrap(HttpApiService vehicleRepository) {
        return new FcmTokenManager(vehicleRepository);
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static ServiceProviderFactory create(
        Provider<HttpApiService> httpApiServiceProvider,
        Provider<Context> contextProvider
    ) {
        return new ServiceProviderFactory(
            httpApiServiceProvider,
            contextProvider
        );
    }

}
