package app.fleet.report.injection;

import app.renewal.dialog.RenewalRepository;

import dagger.MembersInjector;

/**
 * Members injector for VehicleUnitViewModel; assigns its renewal repository field directly.
 */
public final class ReportRepositoryInjector implements MembersInjector<VehicleUnitViewModel> {
  public static void injectReportTarget(VehicleUnitViewModel instance,
      RenewalRepository renewalRepository) {
    instance.vehicleRenewalRepository = renewalRepository;
  }
}
