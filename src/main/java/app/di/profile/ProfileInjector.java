package app.di.profile;

import app.map.marker.MapUtils2;

import dagger.MembersInjector;

/**
 * Field setters for AllVehicleMapViewModel. Each stores its argument with no checks.
 */
public final class ProfileInjector implements MembersInjector<AllVehicleMapViewModel> {
    public static void injectPresenter(AllVehicleMapViewModel instance, VehicleRepository repo) {
        instance.vehicleRepository = (repo);
    }

    public static void injectRepository(AllVehicleMapViewModel instance, MapUtils2 mapUtils) {
        instance.mapUtils = mapUtils;
    }
}
