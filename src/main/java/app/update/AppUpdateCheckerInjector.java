package app.update;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class AppUpdateCheckerInjector implements MembersInjector<AppUpdateChecker2> {
    /**
     * Must run before fetchUpdateInfo is called.
     */
    public static void injectApiService(AppUpdateChecker2 appUpdateChecker, HttpApiService apiService) {
        appUpdateChecker.apiService = apiService;
    }
}
