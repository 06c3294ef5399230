/*
 * Performs for NumberLoginFragment the same two assignments as the VerifyPhoneFragment injector in
 * this package: a Navigator into activityNavigator and a LoginRequester into httpService. Each
 * value is read from its own provider during injectMembers.
 */
package app.di.login;

import app.data.factory.Navigator;

import com.ixlevio.user.login.NumberLoginFragment;

import dagger.MembersInjector;

public final class NumberLoginInjector implements MembersInjector<NumberLoginFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;
  private final javax.inject.Provider<LoginRequester> presenterProvider;

  public NumberLoginInjector(javax.inject.Provider<Navigator> preferencesProvider, javax.inject.Provider<LoginRequester> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectActivityNavigator(NumberLoginFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectHttpService(NumberLoginFragment instance, LoginRequester httpService) {
    // This is a plain field write, so a later call replaces the previous LoginRequester.
    instance.httpService = httpService;
  }

  @Override
  public void injectMembers(NumberLoginFragment instance) {
    // Both providers are queried on every call, navigator first.
    injectActivityNavigator(instance, preferencesProvider.get());
    injectHttpService(instance, presenterProvider.get());
  }
}
