package app.feed.inject;

import app.data.factory.Navigator;
import app.repo.inject.DashboardRepository;

import g.b_2;

/**
 * Static setters for the fragment's fields; the parameter names differ from the fields they fill.
 */
public final class FeedInjector implements b_2<DashboardFragment> {
    public static void injectStore(DashboardFragment dashboardFragment, Navigator activityStore) {
        dashboardFragment.activityNavigator = activityStore;
    }

    public static void injectRepository(DashboardFragment dashboardFragment, DashboardRepository repository) {
        dashboardFragment.dashboardHttpService = repository;
    }
}
