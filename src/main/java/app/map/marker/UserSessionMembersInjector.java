package app.map.marker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import g.a;
import g.b_2;

import app.notification.FcmTokenManager;

/**
 * Static setters used by UserSessionFactory to assign UserSession's public fields after
 * construction.
 */
public final class UserSessionMembersInjector implements b_2<UserSession> {

  public static void injectDatabase(UserSession instance, SQLiteDatabase database) {
    instance.database = database;
  }

  public static void injectTracker(UserSession instance,
      a<FcmTokenManager> tracker) {
    instance.tracker = tracker;
  }

  public static void injectContext(UserSession instance, Context context) {
    instance.context = context;
  }

  public static void injectHandler(UserSession instance, Handler handler) {
    instance.handler = handler;
  }
}
