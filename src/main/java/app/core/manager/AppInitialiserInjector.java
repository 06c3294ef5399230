package app.core.manager;

import android.content.Context;

import app.di.otp.UserRepository;
import app.notification.FcmTokenManager;

import dagger.MembersInjector;

/**
 * Field injectors that set AppInitialiser's public fields. They must run before postInit, which
 * uses all three fields.
 */
public final class AppInitialiserInjector implements MembersInjector<AppInitialiser> {

  public static void injectContext(AppInitialiser instance, Context context) {
    instance.context = context;
  }

  /**
   * Supplies the notification manager used for event upload and token registration in postInit.
   */
  public static void injectNotificationManager(AppInitialiser instance,
      FcmTokenManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * Supplies the repository whose fetchUserData is called in postInit.
   */
  public static void injectAppConfig(AppInitialiser instance, UserRepository appConfig) {
    instance.appConfig = appConfig;
  }
}
