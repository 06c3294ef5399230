/*
 * Dagger members injector for SensorManager that fills two fields. Each injectMembers call asks
 * the fuel sensor repository provider and the report request provider for one value each, and
 * writes them into sensorsRepository and httpReportRequest through two static helpers. Other code
 * can call either helper alone to set one field.
 */
package app.data.managers;

import app.reports.request.ReportRequest;
import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

public final class TwoFieldMembersInjector implements MembersInjector<SensorManager> {
  private final javax.inject.Provider<FuelSensorRepository> sensorsRepositoryProvider;
  private final javax.inject.Provider<ReportRequest> httpReportRequestProvider;

  public TwoFieldMembersInjector(javax.inject.Provider<FuelSensorRepository> sensorsRepositoryProvider, javax.inject.Provider<ReportRequest> httpReportRequestProvider) {
    this.sensorsRepositoryProvider = sensorsRepositoryProvider;
    this.httpReportRequestProvider = httpReportRequestProvider;
  }


    public static void injectSensorsRepository(SensorManager instance, FuelSensorRepository fuelSensorRepository) {
        instance.sensorsRepository = fuelSensorRepository;
    }

    public static void injectHttpReportRequest(SensorManager instance, ReportRequest reportRequest) {
        instance.httpReportRequest = reportRequest;
    }

  @Override
  public void injectMembers(SensorManager instance) {
    injectSensorsRepository(instance, sensorsRepositoryProvider.get());
    // The report request is set after the sensor repository; each provider is asked exactly once
    // per injection.
    injectHttpReportRequest(instance, httpReportRequestProvider.get());
  }
}
