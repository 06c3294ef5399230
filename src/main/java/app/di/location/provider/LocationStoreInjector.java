/*
 * Sets a GeofenceMapController's mapUtils from the MapUtils provider held since construction,
 * through the static injectMapUtils setter.
 */
package app.di.location.provider;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class LocationStoreInjector implements MembersInjector<GeofenceMapController> {
  private final javax.inject.Provider<MapUtils> locationStoreProvider;

  public LocationStoreInjector(javax.inject.Provider<MapUtils> locationStoreProvider) {
    this.locationStoreProvider = locationStoreProvider;
  }

  public static void injectMapUtils(GeofenceMapController instance, MapUtils mapUtils) {
    instance.mapUtils = mapUtils;
  }

  @Override
  public void injectMembers(GeofenceMapController instance) {
    // Each injection makes one get() call on that provider; injecting again overwrites the earlier
    // MapUtils.
    injectMapUtils(instance, locationStoreProvider.get());
  }
}
