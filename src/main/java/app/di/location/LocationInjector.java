/*
 * Wires a GeofenceListPresenter with an Android Context and a GeofenceApiClient, each drawn from
 * its own provider in injectMembers and stored by a matching static setter. The two setters write
 * separate fields, so either can run alone.
 */
package app.di.location;

import android.content.Context;

import dagger.MembersInjector;

public final class LocationInjector implements MembersInjector<GeofenceListPresenter> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<GeofenceApiClient> locationSourceProvider;

  public LocationInjector(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<GeofenceApiClient> locationSourceProvider) {
    this.contextProvider = contextProvider;
    this.locationSourceProvider = locationSourceProvider;
  }

  public static void injectContext(GeofenceListPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectGeofenceHttpApiService(GeofenceListPresenter instance,
      GeofenceApiClient apiClient) {
    instance.geofenceHttpApiService = apiClient;
  }

  @Override
  public void injectMembers(GeofenceListPresenter instance) {
    // The Context is set before the client is fetched; a failure in the client provider leaves the
    // context already assigned.
    injectContext(instance, contextProvider.get());
    injectGeofenceHttpApiService(instance, locationSourceProvider.get());
  }
}
