package app.di.network.session;

import dagger.MembersInjector;

/**
 * Members injector for DeactivateLimitDialog with one field assignment.
 */
public final class SessionClientInjector implements MembersInjector<DeactivateLimitDialog> {
  /**
   * Stores the limiting API on the dialog; the field must stay non-private.
   */
  public static void injectSessionClient(DeactivateLimitDialog instance,
      LimitingTaltazoApiService limitingTaltazoApiService) {
    instance.limitingTaltazoApiService = limitingTaltazoApiService;
  }
}
