/*
 * Sets the vehicleIconDetailRepository field of a VehicleIconDetailsActivityViewModel to a
 * VehicleRepository from the stored provider. injectMembers does one provider lookup per call and
 * delegates the assignment to the static helper. Other code can call that helper directly with any
 * repository value, bypassing the provider.
 */
package app.vehicle.icon.injection;

import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

import dagger.MembersInjector;

import vehicle.repository.VehicleRepository;

public final class VehicleIconDetailsViewModelInjector implements MembersInjector<VehicleIconDetailsActivityViewModel> {
  private final javax.inject.Provider<VehicleRepository> iconDetailRepositoryProvider;

  public VehicleIconDetailsViewModelInjector(javax.inject.Provider<VehicleRepository> iconDetailRepositoryProvider) {
    this.iconDetailRepositoryProvider = iconDetailRepositoryProvider;
  }

  public static void injectVehicleIconDetailRepository(VehicleIconDetailsActivityViewModel instance,
      VehicleRepository vehicleIconDetailRepository) {
    instance.vehicleIconDetailRepository = vehicleIconDetailRepository;
  }

  @Override
  public void injectMembers(VehicleIconDetailsActivityViewModel instance) {
    injectVehicleIconDetailRepository(instance, iconDetailRepositoryProvider.get());
  }
}
