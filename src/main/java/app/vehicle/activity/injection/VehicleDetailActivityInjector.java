/*
 * Sets the reportsNavigator field of a VehicleDetailActivity to a ReportsNavigator drawn from the
 * stored provider. injectMembers does one lookup per call, while the static helper sets the field
 * from any value passed to it.
 */
package app.vehicle.activity.injection;

import com.ixlevio.vehicle1.activity.VehicleDetailActivity;

import app.reports.navigation.ReportsNavigator;

import dagger.MembersInjector;

public final class VehicleDetailActivityInjector implements MembersInjector<VehicleDetailActivity> {
  private final javax.inject.Provider<ReportsNavigator> activityHelperProvider;

  public VehicleDetailActivityInjector(javax.inject.Provider<ReportsNavigator> activityHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
  }

  public static void injectReportsNavigator(VehicleDetailActivity instance, ReportsNavigator reportsNavigator) {
    instance.reportsNavigator = reportsNavigator;
  }

  @Override
  public void injectMembers(VehicleDetailActivity instance) {
    injectReportsNavigator(instance, activityHelperProvider.get());
  }
}
