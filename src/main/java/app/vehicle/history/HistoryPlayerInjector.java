/*
 * Fills a HistoryPlayerController's three dependency fields from providers: a CardRepository into
 * cardsHttpApiService, a MapUtils into mapUtils and a VehicleRepository into
 * vehicleIconDetailRepository. injectMembers calls each provider once, in that order, and hands
 * the result to a static setter that only assigns the field.
 */
package app.vehicle.history;

import app.cards.repository.CardRepository;
import com.ixlevio.common.util.MapUtils;
import vehicle.repository.VehicleRepository;

import com.ixlevio.vehicle1.history.HistoryPlayerController;

import dagger.MembersInjector;

public final class HistoryPlayerInjector  implements MembersInjector<HistoryPlayerController> {
  /**
   * Supplies the CardRepository stored as cardsHttpApiService.
   */
  private final javax.inject.Provider<CardRepository> prefsProvider;
  /**
   * Supplies the MapUtils despite its name.
   */
  private final javax.inject.Provider<MapUtils> playbackDataProvider;
  private final javax.inject.Provider<VehicleRepository> repoProvider;

  public HistoryPlayerInjector(javax.inject.Provider<CardRepository> prefsProvider, javax.inject.Provider<MapUtils> playbackDataProvider, javax.inject.Provider<VehicleRepository> repoProvider) {
    this.prefsProvider = prefsProvider;
    this.playbackDataProvider = playbackDataProvider;
    this.repoProvider = repoProvider;
  }


    /**
     * The parameter is a CardRepository even though the field is named cardsHttpApiService.
     */
    public static void injectCardsHttpApiService(HistoryPlayerController instance, CardRepository prefHelper) {
        instance.cardsHttpApiService = prefHelper;
    }

    public static void injectMapUtils(HistoryPlayerController instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

    public static void injectVehicleIconDetailRepository(HistoryPlayerController instance, VehicleRepository vehicleRepository) {
        instance.vehicleIconDetailRepository = vehicleRepository;
    }

  @Override
  public void injectMembers(HistoryPlayerController instance) {
    injectCardsHttpApiService(instance, prefsProvider.get());
    injectMapUtils(instance, playbackDataProvider.get());
    injectVehicleIconDetailRepository(instance, repoProvider.get());
  }
}
