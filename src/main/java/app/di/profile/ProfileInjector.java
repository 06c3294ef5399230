package app.di.profile;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Field setters for AllVehicleMapViewModel. Each stores its argument with no checks.
 */
public final class ProfileInjector implements MembersInjector<AllVehicleMapViewModel> {
    public static void injectPresenter(AllVehicleMapViewModel instance, VehicleRepository repo) {
        instance.httpService = (repo);
    }

    public static void injectRepository(AllVehicleMapViewModel instance, MapUtils mapUtils) {
        instance.mapUtils = mapUtils;
    }
}
