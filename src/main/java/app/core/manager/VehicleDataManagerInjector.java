package app.core.manager;

import app.cache.dao.MiscDao;
import app.misc.di.FallbackStore;

import dagger.MembersInjector;

/**
 * Field injectors for VehicleDataManager, called from its constructor.
 */
public final class VehicleDataManagerInjector implements MembersInjector<VehicleDataManager> {

  public static void injectVehicleCache(VehicleDataManager instance, FallbackStore cache) {
    instance.cache = cache;
  }

  public static void injectDataStore(VehicleDataManager instance, MiscDao dataStore) {
    instance.dataStore = dataStore;
  }
}
