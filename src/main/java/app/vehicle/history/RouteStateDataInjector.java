/*
 * Gives a MovementPlayer its mapUtils field from a MapUtils provider, with one get() per
 * injectMembers call.
 */
package app.vehicle.history;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class RouteStateDataInjector implements MembersInjector<MovementPlayer> {
  private final javax.inject.Provider<MapUtils> dataSourceProvider;

  public RouteStateDataInjector(javax.inject.Provider<MapUtils> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }


    /**
     * Static setter for assigning MapUtils without a provider.
     */
    public static void injectMapUtils(MovementPlayer instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

  @Override
  public void injectMembers(MovementPlayer instance) {
    injectMapUtils(instance, dataSourceProvider.get());
  }
}
