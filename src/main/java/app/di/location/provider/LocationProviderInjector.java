/*
 * Fills a GeofenceEditorPresenter with a GeofenceApiClient and a MapUtils. The constructor stores
 * one provider for each. injectMembers asks them in turn and stores each result through its own
 * static setter, which writes the field geofenceHttpApiService or mapUtils.
 */
package app.di.location.provider;

import app.di.location.GeofenceApiClient;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class LocationProviderInjector implements MembersInjector<GeofenceEditorPresenter> {
  private final javax.inject.Provider<GeofenceApiClient> locationRepositoryProvider;
  private final javax.inject.Provider<MapUtils> locationClientProvider;

  public LocationProviderInjector(javax.inject.Provider<GeofenceApiClient> locationRepositoryProvider, javax.inject.Provider<MapUtils> locationClientProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationClientProvider = locationClientProvider;
  }

  public static void injectGeofenceHttpApiService(GeofenceEditorPresenter instance,
      GeofenceApiClient apiClient) {
    instance.geofenceHttpApiService = apiClient;
  }

  public static void injectMapUtils(GeofenceEditorPresenter instance,
      MapUtils mapUtils) {
    instance.mapUtils = mapUtils;
  }

  @Override
  public void injectMembers(GeofenceEditorPresenter instance) {
    // The API client is fetched and set before MapUtils, so an exception from the MapUtils
    // provider leaves only the client assigned.
    injectGeofenceHttpApiService(instance, locationRepositoryProvider.get());
    injectMapUtils(instance, locationClientProvider.get());
  }
}
