package app.prisavel;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets mapUtils and the NAL vehicle service on PrisaVelPresenter, storing each argument
 * unchecked.
 */
public final class AssetViewInjector implements MembersInjector<PrisaVelPresenter> {
    public static void injectRepository(PrisaVelPresenter instance, MapUtils mapUtils) {
        instance.mapUtils = (mapUtils);
    }

    public static void injectPresenter(PrisaVelPresenter instance, NalVehicleService nalHttpApiService) {
        instance.nalHttpApiService = nalHttpApiService;
    }
}
