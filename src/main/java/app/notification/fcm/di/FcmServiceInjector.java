package app.notification.fcm.di;

import com.google.gson.Gson;
import com.ixlevio.notification.fcm.LocoFcmListenerService;

import app.map.marker.UserSession;
import app.notification.FcmTokenManager;

import dagger.MembersInjector;

/**
 * Sets the FCM listener service's dependencies. The token manager goes into fcmHttpApiService and
 * the session into userUtil.
 */
public final class FcmServiceInjector implements MembersInjector<LocoFcmListenerService> {

    public static void injectHandler(LocoFcmListenerService instance, FcmTokenManager handler) {
        instance.fcmHttpApiService = handler;
    }

    public static void injectGson(LocoFcmListenerService instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectSessionManager(LocoFcmListenerService instance, UserSession userUtil) {
        instance.userUtil = userUtil;
    }
}
