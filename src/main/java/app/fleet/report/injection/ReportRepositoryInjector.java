/*
 * Sets the vehicleRenewalRepository field of a VehicleUnitViewModel from the stored
 * RenewalRepository provider. injectMembers asks the provider once per call and assigns the value
 * through the static helper, which callers can also use directly.
 */
package app.fleet.report.injection;

import app.renewal.dialog.RenewalRepository;

import dagger.MembersInjector;

public final class ReportRepositoryInjector implements MembersInjector<VehicleUnitViewModel> {
  private final javax.inject.Provider<RenewalRepository> reportTargetProvider;

  public ReportRepositoryInjector(javax.inject.Provider<RenewalRepository> reportTargetProvider) {
    this.reportTargetProvider = reportTargetProvider;
  }

  public static void injectVehicleRenewalRepository(VehicleUnitViewModel instance,
      RenewalRepository renewalRepository) {
    instance.vehicleRenewalRepository = renewalRepository;
  }

  @Override
  public void injectMembers(VehicleUnitViewModel instance) {
    injectVehicleRenewalRepository(instance, reportTargetProvider.get());
  }
}
