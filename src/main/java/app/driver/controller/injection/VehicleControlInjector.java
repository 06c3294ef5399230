package app.driver.controller.injection;

import com.ixlevio.vehicle1.controllers.VehicleControlController;

import app.obbelor.MobilizerService;

import dagger.MembersInjector;

/**
 * Members injector for VehicleControlController; the MobilizerService goes into mobilizerApi.
 */
public final class VehicleControlInjector implements MembersInjector<VehicleControlController> {
  public static void injectControlHelper(VehicleControlController instance,
      MobilizerService controlHelper) {
    instance.mobilizerApiService = controlHelper;
  }
}
