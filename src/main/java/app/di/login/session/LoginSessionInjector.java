package app.di.login.session;

import app.di.login.LoginRequester;
import app.di.otp.UserRepository;
import app.network.provider.ConsentRepository;
import app.repo.inject.DashboardRepository;
import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Members injector for LoginBaseViewModel; every dependency except the login requester is Lazy.
 */
public final class LoginSessionInjector implements MembersInjector<LoginBaseViewModel> {
  /**
   * A Lazy consent repository is assigned here, despite the method name.
   */
  public static void injectNavigator(LoginBaseViewModel instance,
      Lazy<ConsentRepository> consentAgreementRepository) {
    instance.consentAgreementRepository = consentAgreementRepository;
  }

  /**
   * A Lazy DashboardRepository goes into the dashboardHttpService field.
   */
  public static void injectAnalytics(LoginBaseViewModel instance,
      Lazy<DashboardRepository> dashboardHttpService) {
    instance.dashboardHttpService = dashboardHttpService;
  }

  /**
   * Assigned eagerly, unlike the Lazy fields next to it.
   */
  public static void injectPresenter(LoginBaseViewModel instance,
      LoginRequester loginHttpApiService) {
    instance.loginHttpApiService = loginHttpApiService;
  }

  /**
   * Lazy prefs store, resolved on the view model's first get.
   */
  public static void injectAuthRepository(LoginBaseViewModel instance,
      Lazy<PrefsStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }

  /**
   * Lazy UserRepository stored in the userHttpApiService field.
   */
  public static void injectProfileRepository(LoginBaseViewModel instance,
      Lazy<UserRepository> userHttpApiService) {
    instance.userHttpApiService = userHttpApiService;
  }
}
