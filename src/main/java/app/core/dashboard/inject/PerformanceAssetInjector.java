package app.core.dashboard.inject;

import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetController;

import app.data.factory.Navigator;
import app.repo.inject.DashboardRepository;

import f.d.a.q.f_2;

import g.b_2;

public final class PerformanceAssetInjector implements b_2<PerformanceAssetController> {
	/**
	 * Sets the controller's navigator field.
	 */
	public static void injectCallback(PerformanceAssetController instance, Navigator activityNavigator) {
		instance.navigator = activityNavigator;
	}

	/**
	 * Sets the controller's dashboard repository field.
	 */
	public static void injectDetails(PerformanceAssetController instance, DashboardRepository dashboardRepository) {
		instance.dashboardRepository = dashboardRepository;
	}

	/**
	 * Stores the f_2 argument in the controller's presenter field.
	 */
	public static void injectPresenter(PerformanceAssetController instance, f_2 exceptionReporter) {
		instance.presenter = exceptionReporter;
	}
}
