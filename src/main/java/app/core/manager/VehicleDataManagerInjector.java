/*
 * Dagger members injector that fills VehicleDataManager's cache and dataStore fields, taking one
 * value from each provider on every injectMembers call. The static methods each assign a single
 * field.
 */
package app.core.manager;

import app.cache.dao.MiscDao;
import app.misc.di.FallbackStore;

import dagger.MembersInjector;

public final class VehicleDataManagerInjector implements MembersInjector<VehicleDataManager> {
  private final javax.inject.Provider<FallbackStore> vehicleCacheProvider;
  private final javax.inject.Provider<MiscDao> dataStoreProvider;

  public VehicleDataManagerInjector(javax.inject.Provider<FallbackStore> vehicleCacheProvider, javax.inject.Provider<MiscDao> dataStoreProvider) {
    this.vehicleCacheProvider = vehicleCacheProvider;
    this.dataStoreProvider = dataStoreProvider;
  }


  public static void injectCache(VehicleDataManager instance, FallbackStore cache) {
    instance.cache = cache;
  }

  public static void injectDataStore(VehicleDataManager instance, MiscDao dataStore) {
    instance.dataStore = dataStore;
  }

  @Override
  public void injectMembers(VehicleDataManager instance) {
    // dataStore must be set before any VehicleDataManager method runs, since each method calls it
    // directly.
    injectCache(instance, vehicleCacheProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }
}
