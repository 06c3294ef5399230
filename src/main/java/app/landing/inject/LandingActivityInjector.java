package app.landing.inject;

import com.ixlevio.landing.landingdashboard.LandingActivity;

import app.api.inject.ReferrerManager;
import app.core.manager.RatingManager;
import app.language.sync.LanguageSyncer;
import app.network.provider.ConsentRepository;
import app.reports.navigation.ReportsNavigator;

import dagger.MembersInjector;

/**
 * Static setters, one per dependency of the activity. The method names do not match what they
 * assign: injectSession sets the rating manager, injectLocationHelper sets consent,
 * injectNavigator sets the referrer and injectPreferences sets language.
 */
public final class LandingActivityInjector implements MembersInjector<LandingActivity> {
    public static void injectSession(LandingActivity landingActivity, RatingManager appRatingManager) {
        landingActivity.appRatingManager = appRatingManager;
    }

    public static void injectLocationHelper(LandingActivity landingActivity, ConsentRepository consentRepository) {
        landingActivity.consentAgreementRepository = consentRepository;
    }

    public static void injectNavigator(LandingActivity landingActivity, ReferrerManager service) {
        landingActivity.landingHttpApiService = service;
    }

    public static void injectPreferences(LandingActivity landingActivity, LanguageSyncer languageRepository) {
        landingActivity.languageRepository = languageRepository;
    }

    public static void injectAnalytics(LandingActivity landingActivity, ReportsNavigator reportsNavigator) {
        landingActivity.reportsNavigator = reportsNavigator;
    }
}
