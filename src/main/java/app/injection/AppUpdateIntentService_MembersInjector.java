/*
 * Dagger members injector for AppUpdateIntentService: injectMembers takes one value from each
 * provider and stores it in the instance's prefs and cache fields through the public static inject
 * methods, which can also be called on their own.
 */
package app.injection;

import com.ixlevio.common.async.AppUpdateIntentService;

import app.data.factory.Navigator;
import app.update.AppUpdateChecker2;

import dagger.MembersInjector;

public final class AppUpdateIntentService_MembersInjector
    implements MembersInjector<AppUpdateIntentService> {
  private final javax.inject.Provider<AppUpdateChecker2> prefsProvider;
  private final javax.inject.Provider<Navigator> cacheProvider;

  public AppUpdateIntentService_MembersInjector(javax.inject.Provider<AppUpdateChecker2> prefsProvider, javax.inject.Provider<Navigator> cacheProvider) {
    this.prefsProvider = prefsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static void injectPrefs(AppUpdateIntentService instance, AppUpdateChecker2 prefs) {
    instance.prefs = prefs;
  }

  public static void injectCache(AppUpdateIntentService instance, Navigator cache) {
    instance.cache = cache;
  }

  @Override
  public void injectMembers(AppUpdateIntentService instance) {
    // The fields are set in a fixed order, prefs then cache, with one get() call on each provider
    // per injection.
    injectPrefs(instance, prefsProvider.get());
    injectCache(instance, cacheProvider.get());
  }
}
