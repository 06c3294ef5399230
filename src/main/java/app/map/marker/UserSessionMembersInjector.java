/*
 * Fills the fields of an existing UserSession from providers. The static inject methods each set
 * one public field and are shared with UserSessionFactory. injectMembers calls all four in order,
 * calling get on each provider once per call.
 */
package app.map.marker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import dagger.Lazy;
import dagger.MembersInjector;

import app.notification.FcmTokenManager;

public final class UserSessionMembersInjector implements MembersInjector<UserSession> {
  private final javax.inject.Provider<SQLiteDatabase> databaseProvider;
  /**
   * Unlike in the factory, this provider already yields a Lazy, so the value is stored as it
   * comes.
   */
  private final javax.inject.Provider<Lazy<FcmTokenManager>> trackerProvider;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<Handler> handlerProvider;

  public UserSessionMembersInjector(javax.inject.Provider<SQLiteDatabase> databaseProvider, javax.inject.Provider<Lazy<FcmTokenManager>> trackerProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Handler> handlerProvider) {
    this.databaseProvider = databaseProvider;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }


  public static void injectDatabase(UserSession instance, SQLiteDatabase database) {
    instance.database = database;
  }

  public static void injectTracker(UserSession instance,
      Lazy<FcmTokenManager> tracker) {
    instance.tracker = tracker;
  }

  public static void injectContext(UserSession instance, Context context) {
    instance.context = context;
  }

  public static void injectHandler(UserSession instance, Handler handler) {
    instance.handler = handler;
  }

  /**
   * A session created with new UserSession() needs this method or the factory before it is used.
   * Otherwise logout has no handler, and clearUserData has no tracker or database.
   */
  @Override
  public void injectMembers(UserSession instance) {
    injectDatabase(instance, databaseProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectContext(instance, contextProvider.get());
    injectHandler(instance, handlerProvider.get());
  }
}
