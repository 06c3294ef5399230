/*
 * Gives a GeofenceSearchController its Android Context. injectMembers pulls one from the stored
 * provider and writes it through the static injectContext.
 */
package app.di.location.provider;

import android.content.Context;

import dagger.MembersInjector;

public final class LocationContextInjector implements MembersInjector<GeofenceSearchController> {
  private final javax.inject.Provider<Context> contextProvider;

  public LocationContextInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static void injectContext(GeofenceSearchController instance, Context context) {
    instance.context = context;
  }

  @Override
  public void injectMembers(GeofenceSearchController instance) {
    // A new provider lookup happens on each call, so injecting again can swap the Context.
    injectContext(instance, contextProvider.get());
  }
}
