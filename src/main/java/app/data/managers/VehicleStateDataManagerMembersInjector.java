/*
 * Dagger members injector for VehicleStateDataManager. Each injectMembers call takes a
 * VehicleStateRepository from the provider and writes it into the manager's stateRepo field
 * through the static helper, which can also be called directly.
 */
package app.data.managers;

import vehicle.repository.VehicleStateRepository;

import dagger.MembersInjector;

public final class VehicleStateDataManagerMembersInjector implements MembersInjector<VehicleStateDataManager> {
  private final javax.inject.Provider<VehicleStateRepository> stateRepoProvider;

  public VehicleStateDataManagerMembersInjector(javax.inject.Provider<VehicleStateRepository> stateRepoProvider) {
    this.stateRepoProvider = stateRepoProvider;
  }


    public static void injectStateRepo(VehicleStateDataManager instance, VehicleStateRepository vehicleStateRepository) {
        instance.stateRepo = vehicleStateRepository;
    }

  @Override
  public void injectMembers(VehicleStateDataManager instance) {
    injectStateRepo(instance, stateRepoProvider.get());
  }
}
