package app.di.location.provider;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Members injector for GeofenceButtonsController with one field assignment.
 */
public final class LocationCacheInjector implements MembersInjector<GeofenceButtonsController> {
  /**
   * Sets the navigator field directly, so the field must be non-private.
   */
  public static void injectLocationCache(GeofenceButtonsController instance,
      Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
