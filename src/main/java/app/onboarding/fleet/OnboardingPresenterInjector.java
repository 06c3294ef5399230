package app.onboarding.fleet;

import app.data.factory.Navigator;
import fleet.upload.FleetUploadService;

import dagger.MembersInjector;

/**
 * Stores the navigator and the fleet upload service on FleetSizeFragment, unchecked.
 */
public final class OnboardingPresenterInjector implements MembersInjector<FleetSizeFragment> {
    public static void injectTracker(FleetSizeFragment instance, Navigator sessionManager) {
        instance.navigator = sessionManager;
    }
    public static void injectSettings(FleetSizeFragment instance, FleetUploadService ixlevioSettings) {
        instance.onboardHttpApiService = ixlevioSettings;
    }
}
