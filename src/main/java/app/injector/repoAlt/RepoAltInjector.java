/*
 * Same shape as RepoInjector but for VehicleIconManager: it sets vehicleIconDetailRepository from
 * a VehicleRepository provider, once per injectMembers call.
 */
package app.injector.repoAlt;

import vehicle.repository.VehicleRepository;

import dagger.MembersInjector;

public final class RepoAltInjector implements MembersInjector<VehicleIconManager> {
  private final javax.inject.Provider<VehicleRepository> repoProvider;

  public RepoAltInjector(javax.inject.Provider<VehicleRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }


    /**
     * Static setter usable without a provider.
     */
    public static void injectVehicleIconDetailRepository(VehicleIconManager instance, VehicleRepository repo) {
        instance.vehicleIconDetailRepository = repo;
    }

  @Override
  public void injectMembers(VehicleIconManager instance) {
    injectVehicleIconDetailRepository(instance, repoProvider.get());
  }
}
