/*
 * Dagger members injector for LocoFcmListenerService that sets three fields: the FcmTokenManager
 * as fcmHttpApiService, a Gson instance, and the UserSession as userUtil. injectMembers takes one
 * value from each provider in that order and passes it to the matching static setter.
 */
package app.notification.fcm.di;

import com.google.gson.Gson;
import com.ixlevio.notification.fcm.LocoFcmListenerService;

import app.map.marker.UserSession;
import app.notification.FcmTokenManager;

import dagger.MembersInjector;

public final class FcmServiceInjector implements MembersInjector<LocoFcmListenerService> {
  private final javax.inject.Provider<FcmTokenManager> handlerProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<UserSession> sessionManagerProvider;

  public FcmServiceInjector(javax.inject.Provider<FcmTokenManager> handlerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<UserSession> sessionManagerProvider) {
    this.handlerProvider = handlerProvider;
    this.gsonProvider = gsonProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }


    public static void injectFcmHttpApiService(LocoFcmListenerService instance, FcmTokenManager handler) {
        instance.fcmHttpApiService = handler;
    }

    /**
     * Public static, so a single field can be set without running the other two.
     */
    public static void injectGson(LocoFcmListenerService instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectUserUtil(LocoFcmListenerService instance, UserSession userUtil) {
        instance.userUtil = userUtil;
    }

  /**
   * If a provider throws, the fields already set stay assigned and the later ones keep their old
   * values.
   */
  @Override
  public void injectMembers(LocoFcmListenerService instance) {
    injectFcmHttpApiService(instance, handlerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectUserUtil(instance, sessionManagerProvider.get());
  }
}
