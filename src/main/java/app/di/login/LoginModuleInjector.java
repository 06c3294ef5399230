/*
 * Fills six fields of an EnterOtpFragment: a Navigator, a DashboardRepository, and Lazy handles to
 * an FcmTokenManager, two PrefsStore values and a UserRepository. The constructor keeps one
 * provider per field. injectMembers asks each provider once, in declaration order, and passes each
 * result to the matching public static setter. The first two values are stored directly, while the
 * four Lazy wrappers let the fragment put off building those objects until it calls get().
 */
package app.di.login;

import app.data.factory.Navigator;
import app.di.otp.UserRepository;
import app.notification.FcmTokenManager;
import app.repo.inject.DashboardRepository;
import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class LoginModuleInjector implements MembersInjector<EnterOtpFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;
  private final javax.inject.Provider<DashboardRepository> navigatorProvider;
  private final javax.inject.Provider<Lazy<FcmTokenManager>> analyticsProvider;
  private final javax.inject.Provider<Lazy<PrefsStore>> authRepositoryProvider;
  /**
   * A second Lazy<PrefsStore> provider, separate from authRepositoryProvider; the two feed
   * different fields, userProvider and settingsProvider.
   */
  private final javax.inject.Provider<Lazy<PrefsStore>> sessionRepositoryProvider;
  private final javax.inject.Provider<Lazy<UserRepository>> profileRepositoryProvider;

  public LoginModuleInjector(javax.inject.Provider<Navigator> preferencesProvider, javax.inject.Provider<DashboardRepository> navigatorProvider, javax.inject.Provider<Lazy<FcmTokenManager>> analyticsProvider, javax.inject.Provider<Lazy<PrefsStore>> authRepositoryProvider, javax.inject.Provider<Lazy<PrefsStore>> sessionRepositoryProvider, javax.inject.Provider<Lazy<UserRepository>> profileRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static void injectActivityNavigator(EnterOtpFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectSessionTracker(EnterOtpFragment instance,
      DashboardRepository sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }

  /**
   * Stores the Lazy itself, so no FcmTokenManager is created during injection.
   */
  public static void injectAnalyticsProvider(EnterOtpFragment instance,
      Lazy<FcmTokenManager> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectUserProvider(EnterOtpFragment instance,
      Lazy<PrefsStore> userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectSettingsProvider(EnterOtpFragment instance,
      Lazy<PrefsStore> settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  public static void injectPhoneUtilProvider(EnterOtpFragment instance,
      Lazy<UserRepository> phoneUtilProvider) {
    instance.phoneUtilProvider = phoneUtilProvider;
  }

  @Override
  public void injectMembers(EnterOtpFragment instance) {
    // The setters run in a fixed order; an exception from any provider stops injection there,
    // leaving earlier fields set and later ones untouched.
    injectActivityNavigator(instance, preferencesProvider.get());
    injectSessionTracker(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
    // authRepositoryProvider supplies userProvider and sessionRepositoryProvider supplies
    // settingsProvider; swapping the two providers would swap which Lazy each field holds.
    injectUserProvider(instance, authRepositoryProvider.get());
    injectSettingsProvider(instance, sessionRepositoryProvider.get());
    injectPhoneUtilProvider(instance, profileRepositoryProvider.get());
  }
}
