/*
 * Gives a VehicleHistoryFragment its mapUtils field from a MapUtils provider, calling get() once
 * per injection.
 */
package app.vehicle.history;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class MarkerStateInjector implements MembersInjector<VehicleHistoryFragment> {
  private final javax.inject.Provider<MapUtils> mapDataProvider;

  public MarkerStateInjector(javax.inject.Provider<MapUtils> mapDataProvider) {
    this.mapDataProvider = mapDataProvider;
  }


    /**
     * Direct assignment usable without the provider.
     */
    public static void injectMapUtils(VehicleHistoryFragment instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

  @Override
  public void injectMembers(VehicleHistoryFragment instance) {
    injectMapUtils(instance, mapDataProvider.get());
  }
}
