package app.eta;

import i.a.a;

/**
 * Builds EtaFetcher with no dependencies; apiService is set later.
 */
public final class EtaFetcherFactory implements a {
    public static EtaFetcher newInstance() {
        return new EtaFetcher();
    }
}
