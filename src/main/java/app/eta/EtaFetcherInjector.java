package app.eta;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class EtaFetcherInjector implements MembersInjector<EtaFetcher> {

    /**
     * Must run before fetchEta, which uses apiService.
     */
    public static void injectApiService(EtaFetcher instance, HttpApiService apiService) {
        instance.apiService = apiService;
    }
}
