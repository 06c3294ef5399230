package app.core.manager;

import app.cache.dao.MiscDao;
import app.misc.di.FallbackStore;

import g.b_2;

/**
 * Field injectors for VehicleDataManager, called from its constructor.
 */
public final class VehicleDataManagerInjector implements b_2<VehicleDataManager> {

  public static void injectVehicleCache(VehicleDataManager instance, FallbackStore cache) {
    instance.cache = cache;
  }

  public static void injectDataStore(VehicleDataManager instance, MiscDao dataStore) {
    instance.dataStore = dataStore;
  }
}
