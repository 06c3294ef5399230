package app.obbelor;

import com.ixlevio.network.http.service.HttpApiService;

import g.b_2;

public final class MobilizerServiceInjector implements b_2<MobilizerService> {

    /**
     * Must run before any MobilizerService request.
     */
    public static void injectApiService(MobilizerService instance, HttpApiService apiService) {
        instance.apiService = apiService;
    }
}
