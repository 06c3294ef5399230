/*
 * Sets a VerifyPhoneFragment's activityNavigator to a Navigator and its httpService to a
 * LoginRequester, each from its own provider. injectMembers fetches both and stores them through
 * the two static setters.
 */
package app.di.login;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class LoginViewInjector implements MembersInjector<VerifyPhoneFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;
  /**
   * Supplies the LoginRequester placed in httpService.
   */
  private final javax.inject.Provider<LoginRequester> presenterProvider;

  public LoginViewInjector(javax.inject.Provider<Navigator> preferencesProvider, javax.inject.Provider<LoginRequester> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectActivityNavigator(VerifyPhoneFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectHttpService(VerifyPhoneFragment instance, LoginRequester httpService) {
    instance.httpService = httpService;
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {
    // The navigator is stored before the LoginRequester is fetched.
    injectActivityNavigator(instance, preferencesProvider.get());
    injectHttpService(instance, presenterProvider.get());
  }
}
