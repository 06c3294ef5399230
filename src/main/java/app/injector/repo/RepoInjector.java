package app.injector.repo;

import vehicle.repository.VehicleRepository;

import g.b_2;

/**
 * Sets the vehicle repository on VehicleIconPresenter.
 */
public final class RepoInjector implements b_2<VehicleIconPresenter> {

    public static void injectRepo(VehicleIconPresenter instance, VehicleRepository repo) {
        instance.vehicleIconDetailRepository = repo;
    }
}
