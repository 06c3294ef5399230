/*
 * Writes a GpsApplier into ApplyGpsFragment's public applier field. injectMembers pulls the value
 * from the stored provider on every call, and injectApplier lets a caller set the field directly
 * without a provider.
 */
package app.taltazo.ui;

import com.ixlevio.fuel.ApplyGpsFragment;

import dagger.MembersInjector;

public final class ApplyGpsFragmentMembersInjector implements MembersInjector<ApplyGpsFragment> {
  private final javax.inject.Provider<GpsApplier> applierProvider;

  public ApplyGpsFragmentMembersInjector(javax.inject.Provider<GpsApplier> applierProvider) {
    this.applierProvider = applierProvider;
  }


    public static void injectApplier(ApplyGpsFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

  @Override
  public void injectMembers(ApplyGpsFragment instance) {
    injectApplier(instance, applierProvider.get());
  }
}
