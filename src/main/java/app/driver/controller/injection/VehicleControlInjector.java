/*
 * Sets the mobilizerApiService field of a VehicleControlController to a MobilizerService taken
 * from the stored provider, through a static helper that can also be called on its own.
 */
package app.driver.controller.injection;

import com.ixlevio.vehicle1.controllers.VehicleControlController;

import app.obbelor.MobilizerService;

import dagger.MembersInjector;

public final class VehicleControlInjector implements MembersInjector<VehicleControlController> {
  private final javax.inject.Provider<MobilizerService> controlHelperProvider;

  public VehicleControlInjector(javax.inject.Provider<MobilizerService> controlHelperProvider) {
    this.controlHelperProvider = controlHelperProvider;
  }

  public static void injectMobilizerApiService(VehicleControlController instance,
      MobilizerService controlHelper) {
    instance.mobilizerApiService = controlHelper;
  }

  @Override
  public void injectMembers(VehicleControlController instance) {
    // This is one provider lookup per call, so repeated injection may hand out different
    // instances.
    injectMobilizerApiService(instance, controlHelperProvider.get());
  }
}
