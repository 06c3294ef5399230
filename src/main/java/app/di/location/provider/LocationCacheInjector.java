/*
 * Sets a GeofenceButtonsController's activityNavigator from the Navigator provider stored as
 * locationCacheProvider. injectMembers calls get() once per injection and passes the result to the
 * static setter.
 */
package app.di.location.provider;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class LocationCacheInjector implements MembersInjector<GeofenceButtonsController> {
  private final javax.inject.Provider<Navigator> locationCacheProvider;

  public LocationCacheInjector(javax.inject.Provider<Navigator> locationCacheProvider) {
    this.locationCacheProvider = locationCacheProvider;
  }

  public static void injectActivityNavigator(GeofenceButtonsController instance,
      Navigator activityNavigator) {
    // The assignment replaces any navigator already present.
    instance.activityNavigator = activityNavigator;
  }

  @Override
  public void injectMembers(GeofenceButtonsController instance) {
    injectActivityNavigator(instance, locationCacheProvider.get());
  }
}
