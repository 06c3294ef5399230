/*
 * Gives a DeactivateLimitDialog its limitingTaltazoApiService. injectMembers fetches it from the
 * LimitingTaltazoApiService provider and stores it through the static setter.
 */
package app.di.network.session;

import dagger.MembersInjector;

public final class SessionClientInjector implements MembersInjector<DeactivateLimitDialog> {
  private final javax.inject.Provider<LimitingTaltazoApiService> sessionClientProvider;

  public SessionClientInjector(javax.inject.Provider<LimitingTaltazoApiService> sessionClientProvider) {
    this.sessionClientProvider = sessionClientProvider;
  }

  public static void injectLimitingTaltazoApiService(DeactivateLimitDialog instance,
      LimitingTaltazoApiService limitingTaltazoApiService) {
    instance.limitingTaltazoApiService = limitingTaltazoApiService;
  }

  @Override
  public void injectMembers(DeactivateLimitDialog instance) {
    // One provider lookup per call; the dialog's field is overwritten each time.
    injectLimitingTaltazoApiService(instance, sessionClientProvider.get());
  }
}
