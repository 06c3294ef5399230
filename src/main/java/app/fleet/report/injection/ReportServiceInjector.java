/*
 * Gives a RenewalListViewModel its vehicleRenewalRepository by taking one RenewalRepository from
 * the stored provider on each injectMembers call. The value is assigned through the static helper,
 * which also works on its own.
 */
package app.fleet.report.injection;

import app.renewal.dialog.RenewalRepository;

import dagger.MembersInjector;

public final class ReportServiceInjector implements MembersInjector<RenewalListViewModel> {
  private final javax.inject.Provider<RenewalRepository> reportSourceProvider;

  public ReportServiceInjector(javax.inject.Provider<RenewalRepository> reportSourceProvider) {
    this.reportSourceProvider = reportSourceProvider;
  }

  public static void injectVehicleRenewalRepository(RenewalListViewModel instance,
      RenewalRepository RenewalDetailsRepository) {
    instance.vehicleRenewalRepository = RenewalDetailsRepository;
  }

  @Override
  public void injectMembers(RenewalListViewModel instance) {
    injectVehicleRenewalRepository(instance, reportSourceProvider.get());
  }
}
