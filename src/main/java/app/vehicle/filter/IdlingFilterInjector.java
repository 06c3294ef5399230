/*
 * Gives an IdlingVehicleFilter its context: injectMembers asks the provider for a Context each
 * time it runs and assigns it through the static injectContext, which callers can also use
 * directly.
 */
package app.vehicle.filter;

import android.content.Context;

import dagger.MembersInjector;

public final class IdlingFilterInjector implements MembersInjector<IdlingVehicleFilter> {
  private final javax.inject.Provider<Context> contextProvider;

  public IdlingFilterInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }



    public static void injectContext(IdlingVehicleFilter instance, Context context) {
        instance.context = context;
    }

  @Override
  public void injectMembers(IdlingVehicleFilter instance) {
    injectContext(instance, contextProvider.get());
  }
}
