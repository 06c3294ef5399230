package app.di.login;

import app.data.factory.Navigator;

import com.ixlevio.user.login.NumberLoginFragment;

import dagger.MembersInjector;

/**
 * Members injector for NumberLoginFragment, setting the navigator and the login requester.
 */
public final class NumberLoginInjector implements MembersInjector<NumberLoginFragment> {
  /**
   * Assigns the navigator field only.
   */
  public static void injectPreferences(NumberLoginFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  /**
   * Stores the LoginRequester in a field named httpService.
   */
  public static void injectPresenter(NumberLoginFragment instance, LoginRequester httpService) {
    instance.httpService = httpService;
  }
}
