package app.injector.repoAlt;

import vehicle.repository.VehicleRepository;

import g.b_2;

/**
 * Sets the vehicle repository on VehicleIconManager's icon detail field.
 */
public final class RepoAltInjector implements b_2<VehicleIconManager> {

    public static void injectRepo(VehicleIconManager instance, VehicleRepository repo) {
        instance.vehicleIconDetailRepository = repo;
    }
}
