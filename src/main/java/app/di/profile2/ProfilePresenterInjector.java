/*
 * Wires a ProfileFragment2 with four dependencies: a Navigator, a Lazy PrefsStore, a
 * UserRepository and a UserSession, each from its own provider kept since construction.
 * injectMembers fetches them in that order and stores each through a matching static setter. Only
 * the PrefsStore is deferred behind Lazy.
 */
package app.di.profile2;

import app.data.factory.Navigator;
import app.di.otp.UserRepository;
import app.map.marker.UserSession;
import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ProfilePresenterInjector implements MembersInjector<ProfileFragment2> {
  private final javax.inject.Provider<Navigator> preferencesProvider;
  private final javax.inject.Provider<Lazy<PrefsStore>> sessionRepositoryProvider;
  private final javax.inject.Provider<UserRepository> profileRepositoryProvider;
  /**
   * Provides the UserSession that ends up in the fragment's userUtil field.
   */
  private final javax.inject.Provider<UserSession> navigatorProvider;

  public ProfilePresenterInjector(javax.inject.Provider<Navigator> preferencesProvider, javax.inject.Provider<Lazy<PrefsStore>> sessionRepositoryProvider, javax.inject.Provider<UserRepository> profileRepositoryProvider, javax.inject.Provider<UserSession> navigatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static void injectActivityNavigator(ProfileFragment2 instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectSharedPref(ProfileFragment2 instance,
      Lazy<PrefsStore> sharedPref) {
    // The fragment gets the Lazy wrapper, not a PrefsStore, so the store is resolved later, on the
    // fragment's first get().
    instance.sharedPref = sharedPref;
  }

  public static void injectProfileRepository(ProfileFragment2 instance,
      UserRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectUserUtil(ProfileFragment2 instance, UserSession userUtil) {
    instance.userUtil = userUtil;
  }

  @Override
  public void injectMembers(ProfileFragment2 instance) {
    // A provider that throws ends the sequence, leaving the earlier fields set and the later ones
    // as they were.
    injectActivityNavigator(instance, preferencesProvider.get());
    injectSharedPref(instance, sessionRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectUserUtil(instance, navigatorProvider.get());
  }
}
