/*
 * Dagger members injector that gives FleetInfoInputActivity its activityNavigator, taken from
 * trackerProvider when injectMembers runs.
 */
package app.onboarding.di;

import com.ixlevio.onboarding.activities.FleetInfoInputActivity;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class FleetInfoInputInjector implements MembersInjector<FleetInfoInputActivity> {
  private final javax.inject.Provider<Navigator> trackerProvider;

  public FleetInfoInputInjector(javax.inject.Provider<Navigator> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

    /**
     * Static setter that works without an injector instance; it overwrites the field with whatever
     * is passed, null included.
     */
    public static void injectActivityNavigator(FleetInfoInputActivity instance, Navigator sessionManager) {
        instance.activityNavigator = sessionManager;
    }

  @Override
  public void injectMembers(FleetInfoInputActivity instance) {
    injectActivityNavigator(instance, trackerProvider.get());
  }
}
