package app.obbelor;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class MobilizerServiceInjector implements MembersInjector<MobilizerService> {

    /**
     * Must run before any MobilizerService request.
     */
    public static void injectApiService(MobilizerService instance, HttpApiService apiService) {
        instance.apiService = apiService;
    }
}
