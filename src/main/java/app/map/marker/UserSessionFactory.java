/*
 * Provides UserSession objects for Dagger injection. Each get builds a fresh instance and fills
 * its four fields from the supplied providers, using UserSessionMembersInjector's static setters.
 * The FcmTokenManager provider is wrapped in DoubleCheck.lazy, so the manager is requested only on
 * the session's first tracker.get(), and that same object is returned afterwards.
 */
package app.map.marker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UserSessionFactory implements Provider<UserSession> {
  public final Provider<SQLiteDatabase> databaseProvider;

  public final Provider<app.notification.FcmTokenManager> repositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Handler> handlerProvider;

  public UserSessionFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<app.notification.FcmTokenManager> repositoryProvider, Provider<Context> contextProvider,
      Provider<Handler> handlerProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public UserSession get() {
    UserSession instance = newUserSession();
    UserSessionMembersInjector.injectDatabase(instance, databaseProvider.get());
    UserSessionMembersInjector.injectTracker(instance, DoubleCheck.lazy(repositoryProvider));
    UserSessionMembersInjector.injectContext(instance, contextProvider.get());
    UserSessionMembersInjector.injectHandler(instance, handlerProvider.get());
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static UserSessionFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<app.notification.FcmTokenManager> repositoryProvider, Provider<Context> contextProvider,
      Provider<Handler> handlerProvider) {
    return new UserSessionFactory(databaseProvider, repositoryProvider, contextProvider, handlerProvider);
  }

  /**
   * Returns an instance whose fields are all null. Use get to obtain one that its instance methods
   * can work with.
   */
  public static UserSession newUserSession() {
    return new UserSession();
  }
}
