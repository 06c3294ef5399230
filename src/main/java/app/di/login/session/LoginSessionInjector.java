/*
 * Fills five fields of a LoginBaseViewModel: Lazy handles to a ConsentRepository, a
 * DashboardRepository, a PrefsStore and a UserRepository, plus a LoginRequester stored directly.
 * Each field has its own provider from the constructor and its own public static setter.
 * injectMembers reads each provider once, in declaration order, and hands every result to the
 * matching setter. Only the LoginRequester is resolved during injection; the four Lazy objects
 * defer their targets until the view model calls get().
 */
package app.di.login.session;

import app.di.login.LoginRequester;
import app.di.otp.UserRepository;
import app.network.provider.ConsentRepository;
import app.repo.inject.DashboardRepository;
import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class LoginSessionInjector implements MembersInjector<LoginBaseViewModel> {
  private final javax.inject.Provider<Lazy<ConsentRepository>> navigatorProvider;
  private final javax.inject.Provider<Lazy<DashboardRepository>> analyticsProvider;
  /**
   * The only provider here whose value is not wrapped in Lazy.
   */
  private final javax.inject.Provider<LoginRequester> presenterProvider;
  private final javax.inject.Provider<Lazy<PrefsStore>> authRepositoryProvider;
  private final javax.inject.Provider<Lazy<UserRepository>> profileRepositoryProvider;

  public LoginSessionInjector(javax.inject.Provider<Lazy<ConsentRepository>> navigatorProvider, javax.inject.Provider<Lazy<DashboardRepository>> analyticsProvider, javax.inject.Provider<LoginRequester> presenterProvider, javax.inject.Provider<Lazy<PrefsStore>> authRepositoryProvider, javax.inject.Provider<Lazy<UserRepository>> profileRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static void injectConsentAgreementRepository(LoginBaseViewModel instance,
      Lazy<ConsentRepository> consentAgreementRepository) {
    instance.consentAgreementRepository = consentAgreementRepository;
  }

  public static void injectDashboardHttpService(LoginBaseViewModel instance,
      Lazy<DashboardRepository> dashboardHttpService) {
    instance.dashboardHttpService = dashboardHttpService;
  }

  public static void injectLoginHttpApiService(LoginBaseViewModel instance,
      LoginRequester loginHttpApiService) {
    instance.loginHttpApiService = loginHttpApiService;
  }

  public static void injectSharedPref(LoginBaseViewModel instance,
      Lazy<PrefsStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectUserHttpApiService(LoginBaseViewModel instance,
      Lazy<UserRepository> userHttpApiService) {
    instance.userHttpApiService = userHttpApiService;
  }

  @Override
  public void injectMembers(LoginBaseViewModel instance) {
    // The providers are called one after another; if one throws, fields set before it stay
    // assigned and the rest keep their prior values.
    injectConsentAgreementRepository(instance, navigatorProvider.get());
    injectDashboardHttpService(instance, analyticsProvider.get());
    // presenterProvider.get() obtains the LoginRequester now, unlike the Lazy values around it.
    injectLoginHttpApiService(instance, presenterProvider.get());
    injectSharedPref(instance, authRepositoryProvider.get());
    injectUserHttpApiService(instance, profileRepositoryProvider.get());
  }
}
