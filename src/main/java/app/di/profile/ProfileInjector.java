/*
 * Dagger members injector for AllVehicleMapViewModel that sets a VehicleRepository from
 * presenterProvider and MapUtils from repositoryProvider.
 */
package app.di.profile;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class ProfileInjector implements MembersInjector<AllVehicleMapViewModel> {
  private final javax.inject.Provider<VehicleRepository> presenterProvider;
  private final javax.inject.Provider<MapUtils> repositoryProvider;

  public ProfileInjector(javax.inject.Provider<VehicleRepository> presenterProvider, javax.inject.Provider<MapUtils> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

    /**
     * The VehicleRepository is stored in httpService; no field named presenter is written.
     */
    public static void injectPresenter(AllVehicleMapViewModel instance, VehicleRepository repo) {
        instance.httpService = (repo);
    }

    public static void injectMapUtils(AllVehicleMapViewModel instance, MapUtils mapUtils) {
        instance.mapUtils = mapUtils;
    }

  @Override
  public void injectMembers(AllVehicleMapViewModel instance) {
    // The repository is set first, then the map utilities, with one get() each per injection.
    injectPresenter(instance, presenterProvider.get());
    injectMapUtils(instance, repositoryProvider.get());
  }
}
