package app.eta;

import com.ixlevio.network.http.service.HttpApiService;

import g.b_2;

public final class EtaFetcherInjector implements b_2<EtaFetcher> {

    /**
     * Must run before fetchEta, which uses apiService.
     */
    public static void injectApiService(EtaFetcher instance, HttpApiService apiService) {
        instance.apiService = apiService;
    }
}
