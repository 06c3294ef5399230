/*
 * Sets a LocationFragment's activityNavigator and mapUtils fields from two providers, asking each
 * once per injectMembers call, navigator first.
 */
package app.location.inject;

import app.data.factory.Navigator;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class DetailInjector implements MembersInjector<LocationFragment> {
  private final javax.inject.Provider<Navigator> listenerProvider;
  /**
   * Supplies mapUtils despite its name.
   */
  private final javax.inject.Provider<MapUtils> trackerProvider;

  public DetailInjector(javax.inject.Provider<Navigator> listenerProvider, javax.inject.Provider<MapUtils> trackerProvider) {
    this.listenerProvider = listenerProvider;
    this.trackerProvider = trackerProvider;
  }


    /**
     * Static setters let callers assign either field without going through the providers.
     */
    public static void injectActivityNavigator(LocationFragment instance, Navigator activityContract) {
        instance.activityNavigator = activityContract;
    }

    public static void injectMapUtils(LocationFragment instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

  @Override
  public void injectMembers(LocationFragment instance) {
    injectActivityNavigator(instance, listenerProvider.get());
    injectMapUtils(instance, trackerProvider.get());
  }
}
