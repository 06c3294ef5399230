/*
 * Fills the context2 field of a VehicleStatePresenter with a Context taken from the provider each
 * time injectMembers runs; injectContext2 assigns a supplied context directly.
 */
package app.vehicle.list.ui;

import android.content.Context;

import dagger.MembersInjector;

public final class VehiclePresenterInjector implements MembersInjector<VehicleStatePresenter> {
  private final javax.inject.Provider<Context> contextProvider;

  public VehiclePresenterInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }


    public static void injectContext2(VehicleStatePresenter instance, Context context) {
        instance.context2 = context;
    }

  @Override
  public void injectMembers(VehicleStatePresenter instance) {
    injectContext2(instance, contextProvider.get());
  }
}
