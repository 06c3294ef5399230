package app.map.marker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import dagger.Lazy;
import dagger.MembersInjector;

import app.notification.FcmTokenManager;

/**
 * Static setters used by UserSessionFactory to assign UserSession's public fields after
 * construction.
 */
public final class UserSessionMembersInjector implements MembersInjector<UserSession> {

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
}
