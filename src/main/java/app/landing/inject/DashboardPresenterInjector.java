package app.landing.inject;

import app.data.factory.Navigator;
import app.repo.inject.DashboardRepository;
import app.trade.fuel.FuelDataManager;

import dagger.MembersInjector;

/**
 * Static setters for the holder's fields. The names of the target fields do not match the injected
 * types, so assign by field and not by name.
 */
public final class DashboardPresenterInjector implements MembersInjector<LandingDashboardHolder> {
    public static void injectStore(LandingDashboardHolder dashboardHolder, Navigator activityStore) {
        dashboardHolder.activityNavigator = activityStore;
    }

    public static void injectRepository(LandingDashboardHolder dashboardHolder, DashboardRepository dashboardRepository) {
        dashboardHolder.dashboardHttpService = dashboardRepository;
    }

    public static void injectViewModel(LandingDashboardHolder dashboardHolder, FuelDataManager fuelWidgetPresenter) {
        dashboardHolder.fuelWidgetApiService = fuelWidgetPresenter;
    }
}
