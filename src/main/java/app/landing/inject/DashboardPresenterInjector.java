/*
 * Injects a LandingDashboardHolder with three dependencies. injectMembers pulls a Navigator, a
 * DashboardRepository and a FuelDataManager from the providers and hands each to a static setter
 * that writes one holder field. The setters take ready instances, so other code can assign the
 * same fields without the providers.
 */
package app.landing.inject;

import app.data.factory.Navigator;
import app.repo.inject.DashboardRepository;
import app.trade.fuel.FuelDataManager;

import dagger.MembersInjector;

public final class DashboardPresenterInjector implements MembersInjector<LandingDashboardHolder> {
  private final javax.inject.Provider<Navigator> storeProvider;
  private final javax.inject.Provider<DashboardRepository> repositoryProvider;
  private final javax.inject.Provider<FuelDataManager> viewModelProvider;

  public DashboardPresenterInjector(javax.inject.Provider<Navigator> storeProvider, javax.inject.Provider<DashboardRepository> repositoryProvider, javax.inject.Provider<FuelDataManager> viewModelProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

    public static void injectActivityNavigator(LandingDashboardHolder dashboardHolder, Navigator activityStore) {
        dashboardHolder.activityNavigator = activityStore;
    }

    public static void injectDashboardHttpService(LandingDashboardHolder dashboardHolder, DashboardRepository dashboardRepository) {
        dashboardHolder.dashboardHttpService = dashboardRepository;
    }

    /**
     * The fuelWidgetApiService field receives the FuelDataManager given here.
     */
    public static void injectFuelWidgetApiService(LandingDashboardHolder dashboardHolder, FuelDataManager fuelWidgetPresenter) {
        dashboardHolder.fuelWidgetApiService = fuelWidgetPresenter;
    }

  /**
   * The order is navigator, repository, then fuel manager, and every call asks each provider once.
   */
  @Override
  public void injectMembers(LandingDashboardHolder instance) {
    injectActivityNavigator(instance, storeProvider.get());
    injectDashboardHttpService(instance, repositoryProvider.get());
    injectFuelWidgetApiService(instance, viewModelProvider.get());
  }
}
