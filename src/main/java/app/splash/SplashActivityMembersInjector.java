/*
 * Fills four fields of a SplashActivity: a Navigator and a ReferrerManager, each wrapped in Dagger
 * Lazy, plus a BrandProfileRepository and a UserSession. injectMembers asks every provider once
 * per call and stores what it returns through the matching static setter, which only assigns a
 * field.
 */
package app.splash;

import com.ixlevio.splash.SplashActivity;

import app.brand.profile.BrandProfileRepository;
import app.data.factory.Navigator;
import app.map.marker.UserSession;
import app.api.inject.ReferrerManager;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SplashActivityMembersInjector implements
        MembersInjector<SplashActivity> {
  /**
   * Yields Lazy wrappers. The Navigator inside is created only when the activity first calls get
   * on the wrapper, not during injection.
   */
  private final javax.inject.Provider<Lazy<Navigator>> viewModelFactoryProvider;
  private final javax.inject.Provider<BrandProfileRepository> analyticsProvider;
  /**
   * Also yields a Lazy wrapper, so injection stores only the wrapper and the ReferrerManager is
   * built on first use.
   */
  private final javax.inject.Provider<Lazy<ReferrerManager>> preferencesProvider;
  private final javax.inject.Provider<UserSession> configProvider;

  public SplashActivityMembersInjector(javax.inject.Provider<Lazy<Navigator>> viewModelFactoryProvider, javax.inject.Provider<BrandProfileRepository> analyticsProvider, javax.inject.Provider<Lazy<ReferrerManager>> preferencesProvider, javax.inject.Provider<UserSession> configProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
  }


    public static void injectActivityNavigator(SplashActivity instance, Lazy<Navigator>
            activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectAppInitializerApiService(SplashActivity instance,
                                BrandProfileRepository appInitializerApiService) {
        instance.appInitializerApiService = appInitializerApiService;
    }

    public static void injectAppServiceProvider(SplashActivity instance,
                                  Lazy<ReferrerManager> appServiceProvider) {
        instance.appServiceProvider = appServiceProvider;
    }

    public static void injectUserUtil(SplashActivity instance, UserSession userUtil) {
        instance.userUtil = userUtil;
    }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectActivityNavigator(instance, viewModelFactoryProvider.get());
    // The repository and UserSession are taken from their providers right away, unlike the two
    // Lazy fields.
    injectAppInitializerApiService(instance, analyticsProvider.get());
    injectAppServiceProvider(instance, preferencesProvider.get());
    injectUserUtil(instance, configProvider.get());
  }
}
