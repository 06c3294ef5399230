package app.data.managers;

import vehicle.repository.VehicleStateRepository;

import dagger.MembersInjector;

public final class VehicleStateDataManagerMembersInjector implements MembersInjector<VehicleStateDataManager> {

    /**
     * Assigns the state repository directly into the manager's stateRepo field, overwriting any
     * previous value.
     */
    public static void injectStateRepo(VehicleStateDataManager instance, VehicleStateRepository vehicleStateRepository) {
        instance.stateRepo = vehicleStateRepository;
    }
}
