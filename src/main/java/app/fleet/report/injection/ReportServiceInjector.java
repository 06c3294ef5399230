package app.fleet.report.injection;

import app.renewal.dialog.RenewalRepository;

import dagger.MembersInjector;

/**
 * Members injector for RenewalListViewModel; assigns its renewal repository field directly.
 */
public final class ReportServiceInjector implements MembersInjector<RenewalListViewModel> {
  public static void injectReportSource(RenewalListViewModel instance,
      RenewalRepository RenewalDetailsRepository) {
    instance.vehicleRenewalRepository = RenewalDetailsRepository;
  }
}
