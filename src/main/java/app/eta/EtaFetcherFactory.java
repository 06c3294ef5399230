/*
 * Builds a new EtaFetcher on every get(), leaving apiService for EtaFetcherInjector to set.
 */
package app.eta;

import javax.inject.Provider;

public final class EtaFetcherFactory implements Provider {
    public static EtaFetcher newInstance() {
        return new EtaFetcher();
    }

    @Override
    public EtaFetcher get() {
        return newInstance();
    }
}
