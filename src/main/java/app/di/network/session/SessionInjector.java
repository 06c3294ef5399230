/*
 * Fills a LimitActiveFragment with a Navigator in activityNavigator and a
 * LimitingTaltazoApiService in limitingTaltazoApiService. The constructor stores a provider for
 * each, and injectMembers reads them in turn, passing each value to its own static setter.
 */
package app.di.network.session;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class SessionInjector implements MembersInjector<LimitActiveFragment> {
  /**
   * Source of the Navigator for activityNavigator.
   */
  private final javax.inject.Provider<Navigator> sessionStoreProvider;
  private final javax.inject.Provider<LimitingTaltazoApiService> sessionClientProvider;

  public SessionInjector(javax.inject.Provider<Navigator> sessionStoreProvider, javax.inject.Provider<LimitingTaltazoApiService> sessionClientProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.sessionClientProvider = sessionClientProvider;
  }

  public static void injectActivityNavigator(LimitActiveFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectLimitingTaltazoApiService(LimitActiveFragment instance,
      LimitingTaltazoApiService limitingTaltazoApiService) {
    instance.limitingTaltazoApiService = limitingTaltazoApiService;
  }

  @Override
  public void injectMembers(LimitActiveFragment instance) {
    // The navigator comes first, then the API service; the second fetch happens only after the
    // first assignment succeeds.
    injectActivityNavigator(instance, sessionStoreProvider.get());
    injectLimitingTaltazoApiService(instance, sessionClientProvider.get());
  }
}
