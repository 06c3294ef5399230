package app.vehicle.activity.injection;

import com.ixlevio.vehicle1.activity.VehicleDetailActivity;

import app.view.reports.ReportsNavigator;

import dagger.MembersInjector;

/**
 * Members injector for VehicleDetailActivity; sets the reports navigator it uses.
 */
public final class VehicleDetailActivityInjector implements MembersInjector<VehicleDetailActivity> {
  public static void injectActivityHelper(VehicleDetailActivity instance, ReportsNavigator reportsNavigator) {
    instance.reportsNavigator = reportsNavigator;
  }
}
