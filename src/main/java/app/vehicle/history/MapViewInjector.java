/*
 * Sets a VehicleHistoryMap's mapUtils and helper fields from two providers, with one get() each
 * per injectMembers call, map utilities first.
 */
package app.vehicle.history;

import app.cards.repository.CardRepository;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class MapViewInjector implements MembersInjector<VehicleHistoryMap> {
  private final javax.inject.Provider<MapUtils> trackerProvider;
  /**
   * Supplies the CardRepository stored in helper.
   */
  private final javax.inject.Provider<CardRepository> prefsProvider;

  public MapViewInjector(javax.inject.Provider<MapUtils> trackerProvider, javax.inject.Provider<CardRepository> prefsProvider) {
    this.trackerProvider = trackerProvider;
    this.prefsProvider = prefsProvider;
  }


    public static void injectMapUtils(VehicleHistoryMap instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

    /**
     * Static setter for assigning the repository without a provider.
     */
    public static void injectHelper(VehicleHistoryMap instance, CardRepository cardsPreferencesHelper) {
        instance.helper = cardsPreferencesHelper;
    }

  @Override
  public void injectMembers(VehicleHistoryMap instance) {
    injectMapUtils(instance, trackerProvider.get());
    injectHelper(instance, prefsProvider.get());
  }
}
