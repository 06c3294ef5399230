package app.injection;

import com.ixlevio.common.async.AppUpdateIntentService;

import app.data.factory.Navigator;
import app.update.AppUpdateChecker2;

import dagger.MembersInjector;

/**
 * Member injector that assigns fields directly. The fields must be non-private for these
 * assignments to compile.
 */
public final class AppUpdateIntentService_MembersInjector
    implements MembersInjector<AppUpdateIntentService> {
  public static void injectPrefs(AppUpdateIntentService instance, AppUpdateChecker2 prefs) {
    instance.prefs = prefs;
  }

  public static void injectCache(AppUpdateIntentService instance, Navigator cache) {
    instance.cache = cache;
  }
}
