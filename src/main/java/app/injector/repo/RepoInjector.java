/*
 * Gives a VehicleIconPresenter its vehicleIconDetailRepository from a VehicleRepository provider,
 * fetching one instance per injectMembers call.
 */
package app.injector.repo;

import vehicle.repository.VehicleRepository;

import dagger.MembersInjector;

public final class RepoInjector implements MembersInjector<VehicleIconPresenter> {
  private final javax.inject.Provider<VehicleRepository> repoProvider;

  public RepoInjector(javax.inject.Provider<VehicleRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }


    /**
     * Plain field assignment; a null repo is stored as is.
     */
    public static void injectVehicleIconDetailRepository(VehicleIconPresenter instance, VehicleRepository repo) {
        instance.vehicleIconDetailRepository = repo;
    }

  @Override
  public void injectMembers(VehicleIconPresenter instance) {
    injectVehicleIconDetailRepository(instance, repoProvider.get());
  }
}
