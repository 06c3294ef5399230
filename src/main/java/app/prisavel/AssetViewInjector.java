package app.prisavel;

import com.ixlevio.common.util.MapUtils;

import g.b_2;

/**
 * Sets mapUtils and the NAL vehicle service on PrisaVelPresenter, storing each argument
 * unchecked.
 */
public final class AssetViewInjector implements b_2<PrisaVelPresenter> {
    public static void injectRepository(PrisaVelPresenter instance, MapUtils mapUtils) {
        instance.mapUtils = (mapUtils);
    }

    public static void injectPresenter(PrisaVelPresenter instance, NalVehicleService nalHttpApiService) {
        instance.nalHttpApiService = nalHttpApiService;
    }
}
