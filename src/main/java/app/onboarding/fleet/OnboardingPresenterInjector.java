/*
 * Dagger members injector for FleetSizeFragment that sets navigator from trackerProvider and
 * onboardHttpApiService from settingsProvider, which supplies a FleetUploadService.
 */
package app.onboarding.fleet;

import app.data.factory.Navigator;
import fleet.upload.FleetUploadService;

import dagger.MembersInjector;

public final class OnboardingPresenterInjector implements MembersInjector<FleetSizeFragment> {
  private final javax.inject.Provider<Navigator> trackerProvider;
  private final javax.inject.Provider<FleetUploadService> settingsProvider;

  public OnboardingPresenterInjector(javax.inject.Provider<Navigator> trackerProvider, javax.inject.Provider<FleetUploadService> settingsProvider) {
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

    /**
     * Static, so code outside this injector can assign the navigator directly.
     */
    public static void injectNavigator(FleetSizeFragment instance, Navigator sessionManager) {
        instance.navigator = sessionManager;
    }
    public static void injectOnboardHttpApiService(FleetSizeFragment instance, FleetUploadService ixlevioSettings) {
        instance.onboardHttpApiService = ixlevioSettings;
    }

  @Override
  public void injectMembers(FleetSizeFragment instance) {
    // The navigator is set first, then the upload service; each get() runs once per injection, and
    // the results are assigned without checks.
    injectNavigator(instance, trackerProvider.get());
    injectOnboardHttpApiService(instance, settingsProvider.get());
  }
}
