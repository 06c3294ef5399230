/*
 * Gives a FuelStatisticsViewModel a ChartBuilder and a FuelSensorRepository, each taken from its
 * own provider stored at construction. injectMembers asks both providers once per call and writes
 * the results through two static setters, which only assign fields.
 */
package app.fuel.viewmodels;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

import app.core.chart.ChartBuilder;
import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

public final class FuelStatisticsViewModelMembersInjector implements MembersInjector<FuelStatisticsViewModel> {
  /**
   * Yields ChartBuilder values for the chartBuilder field.
   */
  private final javax.inject.Provider<ChartBuilder> dispatcherProvider;
  private final javax.inject.Provider<FuelSensorRepository> sensorsRepositoryProvider;

  public FuelStatisticsViewModelMembersInjector(javax.inject.Provider<ChartBuilder> dispatcherProvider, javax.inject.Provider<FuelSensorRepository> sensorsRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.sensorsRepositoryProvider = sensorsRepositoryProvider;
  }

    public static void injectChartBuilder(FuelStatisticsViewModel instance,
                                 ChartBuilder chartBuilder) {
        instance.chartBuilder = chartBuilder;
    }

    public static void injectSensorsRepository(FuelStatisticsViewModel instance, FuelSensorRepository
            sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }

  @Override
  public void injectMembers(FuelStatisticsViewModel instance) {
    // The setters write independent fields, so reordering these lines changes only the order in
    // which the providers are asked.
    injectChartBuilder(instance, dispatcherProvider.get());
    injectSensorsRepository(instance, sensorsRepositoryProvider.get());
  }
}
