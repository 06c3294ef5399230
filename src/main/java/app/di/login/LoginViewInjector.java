package app.di.login;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Members injector for VerifyPhoneFragment, setting the navigator and the login requester.
 */
public final class LoginViewInjector implements MembersInjector<VerifyPhoneFragment> {
  /**
   * Assigns the navigator field only.
   */
  public static void injectPreferences(VerifyPhoneFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  /**
   * Stores the LoginRequester in the httpService field.
   */
  public static void injectPresenter(VerifyPhoneFragment instance, LoginRequester httpService) {
    instance.httpService = httpService;
  }
}
