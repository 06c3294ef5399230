/*
 * Sets the apiService field of an AppUpdateChecker2 from the held provider, completing the
 * instance that AppUpdateCheckerFactory creates without dependencies.
 */
package app.update;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class AppUpdateCheckerInjector implements MembersInjector<AppUpdateChecker2> {
  private final javax.inject.Provider<HttpApiService> apiServiceProvider;

  public AppUpdateCheckerInjector(javax.inject.Provider<HttpApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

    public static void injectApiService(AppUpdateChecker2 appUpdateChecker, HttpApiService apiService) {
        appUpdateChecker.apiService = apiService;
    }

  /**
   * Asks the provider for a service each time an instance is injected.
   */
  @Override
  public void injectMembers(AppUpdateChecker2 instance) {
    injectApiService(instance, apiServiceProvider.get());
  }
}
