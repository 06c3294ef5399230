package app.di.profile;

import app.map.marker.MapUtils2;

import g.b_2;

/**
 * Field setters for AllVehicleMapViewModel. Each stores its argument with no checks.
 */
public final class ProfileInjector implements b_2<AllVehicleMapViewModel> {
    public static void injectPresenter(AllVehicleMapViewModel instance, VehicleRepository repo) {
        instance.httpService = (repo);
    }

    public static void injectRepository(AllVehicleMapViewModel instance, MapUtils2 mapUtils) {
        instance.mapUtils = mapUtils;
    }
}
