package app.di.location.provider;

import app.map.marker.MapUtils2;

import dagger.MembersInjector;

/**
 * Members injector for GeofenceMapController with one field assignment.
 */
public final class LocationStoreInjector implements MembersInjector<GeofenceMapController> {
  /**
   * Sets the map utils field directly on the controller.
   */
  public static void injectLocationStore(GeofenceMapController instance, MapUtils2 mapUtils) {
    instance.mapUtils = mapUtils;
  }
}
