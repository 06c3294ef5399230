package app.di.profile;

import com.ixlevio.common.util.MapUtils;

import g.b_2;

/**
 * Field setters for AllVehicleMapViewModel. Each stores its argument with no checks.
 */
public final class ProfileInjector implements b_2<AllVehicleMapViewModel> {
    public static void injectPresenter(AllVehicleMapViewModel instance, VehicleRepository repo) {
        instance.vehicleRepository = (repo);
    }

    public static void injectRepository(AllVehicleMapViewModel instance, MapUtils mapUtils) {
        instance.mapUtils = mapUtils;
    }
}
