/*
 * Gives a VehicleIconDetailActivity its helper field, a FuelSensorRepository fetched from the
 * stored provider each time injectMembers runs. The static injectHelper assigns a supplied value
 * directly and can be called without an injector.
 */
package app.vehicle.activity.injection;

import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity;

import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

public final class VehicleIconDetailActivityInjector implements MembersInjector<VehicleIconDetailActivity> {
  private final javax.inject.Provider<FuelSensorRepository> iconHelperProvider;

  public VehicleIconDetailActivityInjector(javax.inject.Provider<FuelSensorRepository> iconHelperProvider) {
    this.iconHelperProvider = iconHelperProvider;
  }

  public static void injectHelper(VehicleIconDetailActivity instance,
      FuelSensorRepository sensorIconDetailHelper) {
    instance.helper = sensorIconDetailHelper;
  }

  @Override
  public void injectMembers(VehicleIconDetailActivity instance) {
    injectHelper(instance, iconHelperProvider.get());
  }
}
