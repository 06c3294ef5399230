package app.di.location;

import android.content.Context;

import dagger.MembersInjector;

/**
 * Members injector for GeofenceListPresenter, setting the context and the API client separately.
 */
public final class LocationInjector implements MembersInjector<GeofenceListPresenter> {
  /**
   * Assigns the context field; it does not depend on the client being set.
   */
  public static void injectContext(GeofenceListPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Assigns the API client independently of the context.
   */
  public static void injectLocationSource(GeofenceListPresenter instance,
      GeofenceApiClient apiClient) {
    instance.geofenceHttpApiService = apiClient;
  }
}
