package app.map.marker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import g.c.b_2;

import i.a.a;

/**
 * Builds a UserSession and fills its four fields from the providers on every get, so each call
 * yields a fresh instance.
 */
public final class UserSessionFactory implements a<UserSession> {
  public final a<SQLiteDatabase> databaseProvider;

  public final a<app.notification.FcmTokenManager> repositoryProvider;

  public final a<Context> contextProvider;

  public final a<Handler> handlerProvider;

  public UserSessionFactory(a<SQLiteDatabase> databaseProvider,
      a<app.notification.FcmTokenManager> repositoryProvider, a<Context> contextProvider,
      a<Handler> handlerProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public UserSession get() {
    UserSession instance = newUserSession();
    UserSessionMembersInjector.injectDatabase(instance, databaseProvider.get());
    // The FCM manager is wrapped rather than resolved here, so it is created only when the session
    // first calls get on it.
    UserSessionMembersInjector.injectTracker(instance, b_2.a(repositoryProvider));
    UserSessionMembersInjector.injectContext(instance, contextProvider.get());
    UserSessionMembersInjector.injectHandler(instance, handlerProvider.get());
    return instance;
  }

  public static UserSessionFactory create(a<SQLiteDatabase> databaseProvider,
      a<app.notification.FcmTokenManager> repositoryProvider, a<Context> contextProvider,
      a<Handler> handlerProvider) {
    return new UserSessionFactory(databaseProvider, repositoryProvider, contextProvider, handlerProvider);
  }

  public static UserSession newUserSession() {
    return new UserSession();
  }
}
