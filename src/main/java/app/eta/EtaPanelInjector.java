/*
 * Sets the four dependency fields of an EtaFragment from providers: its navigator, ETA fetcher,
 * map helper and vehicle id. injectMembers asks each provider once per call, in that order, and
 * each static setter only assigns one field, so the same wiring can be done without providers.
 */
package app.eta;

import app.data.factory.Navigator;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class EtaPanelInjector implements MembersInjector<EtaFragment> {
  /**
   * Supplies the activityNavigator field.
   */
  private final javax.inject.Provider<Navigator> listenerProvider;
  private final javax.inject.Provider<EtaFetcher> etaFetcherProvider;
  /**
   * Supplies the mapUtils field despite its name.
   */
  private final javax.inject.Provider<MapUtils> trackerProvider;
  /**
   * Supplies the vehicleId field.
   */
  private final javax.inject.Provider<Long> etaIdProvider;

  public EtaPanelInjector(javax.inject.Provider<Navigator> listenerProvider, javax.inject.Provider<EtaFetcher> etaFetcherProvider, javax.inject.Provider<MapUtils> trackerProvider, javax.inject.Provider<Long> etaIdProvider) {
    this.listenerProvider = listenerProvider;
    this.etaFetcherProvider = etaFetcherProvider;
    this.trackerProvider = trackerProvider;
    this.etaIdProvider = etaIdProvider;
  }


    public static void injectActivityNavigator(EtaFragment instance, Navigator etaPanelContract) {
        instance.activityNavigator = etaPanelContract;
    }

    public static void injectEtaFetcher(EtaFragment instance, EtaFetcher etaFetcher) {
        instance.etaFetcher = etaFetcher;
    }

    public static void injectMapUtils(EtaFragment instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }


    public static void injectVehicleId(EtaFragment instance, Long etaId) {
        instance.vehicleId = etaId;
    }

  @Override
  public void injectMembers(EtaFragment instance) {
    // Each step is an independent field write, so the order only decides which provider is asked
    // first.
    injectActivityNavigator(instance, listenerProvider.get());
    injectEtaFetcher(instance, etaFetcherProvider.get());
    injectMapUtils(instance, trackerProvider.get());
    injectVehicleId(instance, etaIdProvider.get());
  }
}
