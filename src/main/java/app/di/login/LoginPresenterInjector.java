/*
 * Prepares a LoginFragment by setting its activityNavigator, consentRepository and sharedPref from
 * three providers kept since construction. injectMembers fetches each value once and stores it
 * through a matching static setter.
 */
package app.di.login;

import app.data.factory.Navigator;
import app.network.provider.ConsentRepository;
import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class LoginPresenterInjector implements MembersInjector<LoginFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;
  /**
   * This provider yields the ConsentRepository that is stored in the fragment's consentRepository
   * field.
   */
  private final javax.inject.Provider<ConsentRepository> navigatorProvider;
  private final javax.inject.Provider<Lazy<PrefsStore>> authRepositoryProvider;

  public LoginPresenterInjector(javax.inject.Provider<Navigator> preferencesProvider, javax.inject.Provider<ConsentRepository> navigatorProvider, javax.inject.Provider<Lazy<PrefsStore>> authRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static void injectActivityNavigator(LoginFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectConsentRepository(LoginFragment instance,
      ConsentRepository analyticsTracker) {
    instance.consentRepository = analyticsTracker;
  }

  public static void injectSharedPref(LoginFragment instance,
      Lazy<PrefsStore> sharedPref) {
    // sharedPref receives a Lazy wrapper, so the PrefsStore is built only when the fragment first
    // calls get().
    instance.sharedPref = sharedPref;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The order is navigator, consent repository, then preferences; a provider that throws stops
    // the sequence at that point.
    injectActivityNavigator(instance, preferencesProvider.get());
    injectConsentRepository(instance, navigatorProvider.get());
    injectSharedPref(instance, authRepositoryProvider.get());
  }
}
