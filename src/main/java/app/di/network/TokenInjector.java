package app.di.network;

import app.data.factory.Navigator;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

/**
 * Members injector for NetworkClient, setting two fields through separate static methods.
 */
public final class TokenInjector implements MembersInjector<NetworkClient> {
  private final javax.inject.Provider<Navigator> tokenProvider;
  private final javax.inject.Provider<TaltazoHttpApiService> taltazoApiProvider;

  public TokenInjector(javax.inject.Provider<Navigator> tokenProvider, javax.inject.Provider<TaltazoHttpApiService> taltazoApiProvider) {
    this.tokenProvider = tokenProvider;
    this.taltazoApiProvider = taltazoApiProvider;
  }

  /**
   * Assigns the navigator field; it does not depend on the taltazo API being set first.
   */
  public static void injectNavigator(NetworkClient instance, Navigator activityNavigator) {
    instance.navigator = activityNavigator;
  }

  /**
   * Assigns the taltazo API field independently of the navigator, so the call order does not
   * matter.
   */
  public static void injectTaltazoHttpApiService(NetworkClient instance,
      TaltazoHttpApiService taltazoHttpApiService) {
    instance.taltazoHttpApiService = taltazoHttpApiService;
  }

  @Override
  public void injectMembers(NetworkClient instance) {
    injectNavigator(instance, tokenProvider.get());
    injectTaltazoHttpApiService(instance, taltazoApiProvider.get());
  }
}
