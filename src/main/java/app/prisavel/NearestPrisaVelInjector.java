/*
 * Dagger members injector for NearestPrisaVel that sets navigator from locationTrackerProvider and
 * mapUtils from repositoryProvider, with one provider call each per injectMembers.
 */
package app.prisavel;

import com.ixlevio.prisavel.NearestPrisaVel;

import app.data.factory.Navigator;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets the navigator and map helpers on NearestPrisaVel. Arguments are stored unchecked.
 */
public final class NearestPrisaVelInjector implements MembersInjector<NearestPrisaVel> {
  private final javax.inject.Provider<Navigator> locationTrackerProvider;
  private final javax.inject.Provider<MapUtils> repositoryProvider;

  /**
   * Only the providers are kept, and nothing is resolved until injectMembers runs.
   */
  public NearestPrisaVelInjector(javax.inject.Provider<Navigator> locationTrackerProvider, javax.inject.Provider<MapUtils> repositoryProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
    this.repositoryProvider = repositoryProvider;
  }


    public static void injectLocationTracker(NearestPrisaVel instance, Navigator repo) {
        instance.navigator = (repo);
    }


    public static void injectRepository(NearestPrisaVel instance, MapUtils mapUtils) {
        instance.mapUtils = (mapUtils);
    }

  /**
   * navigator is set before mapUtils, and injecting again replaces both references.
   */
  @Override
  public void injectMembers(NearestPrisaVel instance) {
    injectLocationTracker(instance, locationTrackerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }
}
