/*
 * Sets a LimitViewModel's limitingTaltazoApiService from the provider passed to the constructor.
 * It uses the same static setter pattern as the limit dialog injector beside it.
 */
package app.di.network.session;

import dagger.MembersInjector;

public final class SessionHandleInjector implements MembersInjector<LimitViewModel> {
  private final javax.inject.Provider<LimitingTaltazoApiService> sessionHandleProvider;

  public SessionHandleInjector(javax.inject.Provider<LimitingTaltazoApiService> sessionHandleProvider) {
    this.sessionHandleProvider = sessionHandleProvider;
  }

  public static void injectLimitingTaltazoApiService(LimitViewModel instance,
      LimitingTaltazoApiService apiService) {
    // The argument named apiService is written to limitingTaltazoApiService as given.
    instance.limitingTaltazoApiService = apiService;
  }

  @Override
  public void injectMembers(LimitViewModel instance) {
    injectLimitingTaltazoApiService(instance, sessionHandleProvider.get());
  }
}
