package app.injector.repo;

import vehicle.repository.VehicleRepository;

import dagger.MembersInjector;

/**
 * Sets the vehicle repository on VehicleIconPresenter.
 */
public final class RepoInjector implements MembersInjector<VehicleIconPresenter> {

    public static void injectRepo(VehicleIconPresenter instance, VehicleRepository repo) {
        instance.vehicleIconDetailRepository = repo;
    }
}
