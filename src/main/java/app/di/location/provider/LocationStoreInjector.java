package app.di.location.provider;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Members injector for GeofenceMapController with one field assignment.
 */
public final class LocationStoreInjector implements MembersInjector<GeofenceMapController> {
  /**
   * Sets the map utils field directly on the controller.
   */
  public static void injectLocationStore(GeofenceMapController instance, MapUtils mapUtils) {
    instance.mapUtils = mapUtils;
  }
}
