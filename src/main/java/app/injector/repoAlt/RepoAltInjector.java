package app.injector.repoAlt;

import vehicle.repository.VehicleRepository;

import dagger.MembersInjector;

/**
 * Sets the vehicle repository on VehicleIconManager's icon detail field.
 */
public final class RepoAltInjector implements MembersInjector<VehicleIconManager> {

    public static void injectRepo(VehicleIconManager instance, VehicleRepository repo) {
        instance.vehicleIconDetailRepository = repo;
    }
}
