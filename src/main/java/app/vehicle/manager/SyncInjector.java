/*
 * Fills four fields of a VehicleFragmentDataManager, a CardRepository, an Android Handler, a
 * MapUtils and a FuelSensorRepository, each from its own provider. injectMembers asks every
 * provider once and assigns the results in a fixed order through static setters that can also be
 * called one at a time.
 */
package app.vehicle.manager;

import android.os.Handler;

import app.cards.repository.CardRepository;
import com.ixlevio.common.util.MapUtils;
import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

public final class SyncInjector implements MembersInjector<VehicleFragmentDataManager> {
  private final javax.inject.Provider<CardRepository> schedulerProvider;
  private final javax.inject.Provider<Handler> handlerProvider;
  private final javax.inject.Provider<MapUtils> storeProvider;
  private final javax.inject.Provider<FuelSensorRepository> trackerProvider;

  public SyncInjector(javax.inject.Provider<CardRepository> schedulerProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<MapUtils> storeProvider, javax.inject.Provider<FuelSensorRepository> trackerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.handlerProvider = handlerProvider;
    this.storeProvider = storeProvider;
    this.trackerProvider = trackerProvider;
  }



    /**
     * Static, so one field can be set without an injector instance.
     */
    public static void injectCardsHttpApiService(VehicleFragmentDataManager instance, CardRepository cardsHttpApiService) {
        instance.cardsHttpApiService = cardsHttpApiService;
    }


    /**
     * Stores whatever Handler the provider binds; the looper it posts to is set by that binding,
     * not here.
     */
    public static void injectHandler(VehicleFragmentDataManager instance, Handler handler) {
        instance.handler = handler;
    }


    public static void injectMapUtils(VehicleFragmentDataManager instance, MapUtils mapUtils) {
        instance.mapUtils = mapUtils;
    }


    public static void injectSettingsStore(VehicleFragmentDataManager instance, FuelSensorRepository settingsStore) {
        instance.settingsStore = settingsStore;
    }

  @Override
  public void injectMembers(VehicleFragmentDataManager instance) {
    // Assignments run in this order; a provider that throws leaves the later fields unset.
    injectCardsHttpApiService(instance, schedulerProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectMapUtils(instance, storeProvider.get());
    injectSettingsStore(instance, trackerProvider.get());
  }
}
