package app.taltazo.ui;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

/**
 * Assigns the HTTP service that applyGps depends on.
 */
public final class GpsApplierMembersInjector implements MembersInjector<GpsApplier> {

    public static void injectService(GpsApplier instance, HttpApiService service) {
        instance.apiService = service;
    }

}
