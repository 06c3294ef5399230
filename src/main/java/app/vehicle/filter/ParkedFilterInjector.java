/*
 * Gives a ParkedVehicleFilter its context: injectMembers requests a Context from the provider on
 * each call and stores it through the static injectContext, also usable on its own.
 */
package app.vehicle.filter;

import android.content.Context;

import dagger.MembersInjector;

public final class ParkedFilterInjector implements MembersInjector<ParkedVehicleFilter> {
  private final javax.inject.Provider<Context> contextProvider;

  public ParkedFilterInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }



    public static void injectContext(ParkedVehicleFilter instance, Context context) {
        instance.context = context;
    }

  @Override
  public void injectMembers(ParkedVehicleFilter instance) {
    injectContext(instance, contextProvider.get());
  }
}
