/*
 * Sets three fields on a PerformanceAssetController from providers, matched by type.
 * callbackProvider feeds navigator, detailsProvider feeds dashboardRepository, and
 * presenterProvider feeds presenter with a Glide RequestOptions value.
 */
package app.core.dashboard.inject;

import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetController;

import app.data.factory.Navigator;
import app.repo.inject.DashboardRepository;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

public final class PerformanceAssetInjector implements MembersInjector<PerformanceAssetController> {
  private final javax.inject.Provider<Navigator> callbackProvider;
  private final javax.inject.Provider<DashboardRepository> detailsProvider;
  private final javax.inject.Provider<RequestOptions> presenterProvider;

  public PerformanceAssetInjector(javax.inject.Provider<Navigator> callbackProvider, javax.inject.Provider<DashboardRepository> detailsProvider, javax.inject.Provider<RequestOptions> presenterProvider) {
    this.callbackProvider = callbackProvider;
    this.detailsProvider = detailsProvider;
    this.presenterProvider = presenterProvider;
  }

	/**
	 * Static helpers like this one set a single field without needing an injector instance.
	 */
	public static void injectNavigator(PerformanceAssetController instance, Navigator activityNavigator) {
		instance.navigator = activityNavigator;
	}

	public static void injectDashboardRepository(PerformanceAssetController instance, DashboardRepository dashboardRepository) {
		instance.dashboardRepository = dashboardRepository;
	}

	/**
	 * The RequestOptions argument is stored unchanged in the controller's presenter field.
	 */
	public static void injectPresenter(PerformanceAssetController instance, RequestOptions exceptionReporter) {
		instance.presenter = exceptionReporter;
	}

  @Override
  public void injectMembers(PerformanceAssetController instance) {
    // Each call takes one value from each provider, in the order navigator, repository, options.
    // The assignments are plain, so a second call replaces all three fields.
    injectNavigator(instance, callbackProvider.get());
    injectDashboardRepository(instance, detailsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
