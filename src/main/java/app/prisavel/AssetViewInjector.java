/*
 * Dagger members injector for PrisaVelPresenter that takes a MapUtils from repositoryProvider and
 * a NalVehicleService from presenterProvider on each injectMembers call.
 */
package app.prisavel;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets mapUtils and the NAL vehicle service on PrisaVelPresenter, storing each argument
 * unchecked.
 */
public final class AssetViewInjector implements MembersInjector<PrisaVelPresenter> {
  private final javax.inject.Provider<MapUtils> repositoryProvider;
  private final javax.inject.Provider<NalVehicleService> presenterProvider;

  public AssetViewInjector(javax.inject.Provider<MapUtils> repositoryProvider, javax.inject.Provider<NalVehicleService> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

    public static void injectRepository(PrisaVelPresenter instance, MapUtils mapUtils) {
        instance.mapUtils = (mapUtils);
    }

    /**
     * Static, so the service can be assigned on its own without building the injector.
     */
    public static void injectNalHttpApiService(PrisaVelPresenter instance, NalVehicleService nalHttpApiService) {
        instance.nalHttpApiService = nalHttpApiService;
    }

  /**
   * Map utilities are set before the vehicle service; the two assignments are independent, and a
   * provider that throws leaves the later field unset.
   */
  @Override
  public void injectMembers(PrisaVelPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectNalHttpApiService(instance, presenterProvider.get());
  }
}
