package app.taltazo.ui;

import com.ixlevio.network.http.service.HttpApiService;

import g.b_2;

/**
 * Assigns the HTTP service that applyGps depends on.
 */
public final class GpsApplierMembersInjector implements b_2<GpsApplier> {

    public static void injectService(GpsApplier instance, HttpApiService service) {
        instance.apiService = service;
    }

}
