package app.update;

import com.ixlevio.network.http.service.HttpApiService;

import g.b_2;

public final class AppUpdateCheckerInjector implements b_2<AppUpdateChecker2> {
    /**
     * Must run before fetchUpdateInfo is called.
     */
    public static void injectApiService(AppUpdateChecker2 appUpdateChecker, HttpApiService apiService) {
        appUpdateChecker.apiService = apiService;
    }
}
