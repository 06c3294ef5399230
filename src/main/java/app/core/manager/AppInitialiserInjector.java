/*
 * Dagger members injector for AppInitialiser. It holds one provider per injected field, and
 * injectMembers pulls a value from each provider and writes it straight into the public field. The
 * static inject methods each do a single assignment and can be called on their own.
 */
package app.core.manager;

import android.content.Context;

import app.di.otp.UserRepository;
import app.notification.FcmTokenManager;

import dagger.MembersInjector;

public final class AppInitialiserInjector implements MembersInjector<AppInitialiser> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<FcmTokenManager> notificationManagerProvider;
  private final javax.inject.Provider<UserRepository> appConfigProvider;

  public AppInitialiserInjector(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<FcmTokenManager> notificationManagerProvider, javax.inject.Provider<UserRepository> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }


  public static void injectContext(AppInitialiser instance, Context context) {
    instance.context = context;
  }

  public static void injectNotificationManager(AppInitialiser instance,
      FcmTokenManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAppConfig(AppInitialiser instance, UserRepository appConfig) {
    instance.appConfig = appConfig;
  }

  @Override
  public void injectMembers(AppInitialiser instance) {
    // Runs in order, so if a provider throws, the fields after it stay unset; postInit reads all
    // three.
    injectContext(instance, contextProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }
}
