/*
 * Wires a GeofenceFragment with a Navigator and a MapUtils, each supplied by its own provider kept
 * from construction. injectMembers calls the two static setters in turn, navigator first.
 */
package app.di.location.repository;

import app.data.factory.Navigator;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class LocationRepositoryInjector implements MembersInjector<GeofenceFragment> {
  private final javax.inject.Provider<Navigator> repositoryStoreProvider;
  private final javax.inject.Provider<MapUtils> repositoryClientProvider;

  public LocationRepositoryInjector(javax.inject.Provider<Navigator> repositoryStoreProvider, javax.inject.Provider<MapUtils> repositoryClientProvider) {
    this.repositoryStoreProvider = repositoryStoreProvider;
    this.repositoryClientProvider = repositoryClientProvider;
  }

  public static void injectActivityNavigator(GeofenceFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectMapUtils(GeofenceFragment instance,
      MapUtils permissionRequester) {
    // The parameter is named permissionRequester but holds the MapUtils value, which goes into the
    // mapUtils field.
    instance.mapUtils = permissionRequester;
  }

  @Override
  public void injectMembers(GeofenceFragment instance) {
    // If the MapUtils provider throws, the navigator stays set and mapUtils stays unchanged.
    injectActivityNavigator(instance, repositoryStoreProvider.get());
    injectMapUtils(instance, repositoryClientProvider.get());
  }
}
