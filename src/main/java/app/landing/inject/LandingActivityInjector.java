/*
 * Supplies a LandingActivity with five dependencies. Each provider yields one object, and
 * injectMembers passes it to the static setter that writes the matching activity field. The
 * provider field names differ from what they hold, so the constructor's parameter types, not the
 * names, decide which object reaches which field. The static setters also let callers assign a
 * single field with an instance they already have.
 */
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
 * assign: injectAppRatingManager sets the rating manager, injectConsentAgreementRepository sets consent,
 * injectLandingHttpApiService sets the referrer and injectLanguageRepository sets language.
 */
public final class LandingActivityInjector implements MembersInjector<LandingActivity> {
  /**
   * Yields the RatingManager that ends up in appRatingManager.
   */
  private final javax.inject.Provider<RatingManager> sessionProvider;
  /**
   * Yields the ConsentRepository written to consentAgreementRepository.
   */
  private final javax.inject.Provider<ConsentRepository> locationHelperProvider;
  /**
   * Yields the ReferrerManager written to landingHttpApiService.
   */
  private final javax.inject.Provider<ReferrerManager> navigatorProvider;
  /**
   * Yields the LanguageSyncer written to languageRepository.
   */
  private final javax.inject.Provider<LanguageSyncer> preferencesProvider;
  /**
   * Yields the ReportsNavigator written to reportsNavigator.
   */
  private final javax.inject.Provider<ReportsNavigator> analyticsProvider;

  public LandingActivityInjector(javax.inject.Provider<RatingManager> sessionProvider, javax.inject.Provider<ConsentRepository> locationHelperProvider, javax.inject.Provider<ReferrerManager> navigatorProvider, javax.inject.Provider<LanguageSyncer> preferencesProvider, javax.inject.Provider<ReportsNavigator> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

    public static void injectAppRatingManager(LandingActivity landingActivity, RatingManager appRatingManager) {
        landingActivity.appRatingManager = appRatingManager;
    }

    public static void injectConsentAgreementRepository(LandingActivity landingActivity, ConsentRepository consentRepository) {
        landingActivity.consentAgreementRepository = consentRepository;
    }

    /**
     * The landingHttpApiService field receives the ReferrerManager, which ApiServiceFactory builds
     * around an HttpApiService.
     */
    public static void injectLandingHttpApiService(LandingActivity landingActivity, ReferrerManager service) {
        landingActivity.landingHttpApiService = service;
    }

    public static void injectLanguageRepository(LandingActivity landingActivity, LanguageSyncer languageRepository) {
        landingActivity.languageRepository = languageRepository;
    }

    public static void injectReportsNavigator(LandingActivity landingActivity, ReportsNavigator reportsNavigator) {
        landingActivity.reportsNavigator = reportsNavigator;
    }

  /**
   * Fields are set in constructor-argument order; if a provider throws, injection stops partway
   * and the later fields stay unset.
   */
  @Override
  public void injectMembers(LandingActivity instance) {
    injectAppRatingManager(instance, sessionProvider.get());
    injectConsentAgreementRepository(instance, locationHelperProvider.get());
    injectLandingHttpApiService(instance, navigatorProvider.get());
    injectLanguageRepository(instance, preferencesProvider.get());
    injectReportsNavigator(instance, analyticsProvider.get());
  }
}
