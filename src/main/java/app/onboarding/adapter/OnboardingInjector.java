/*
 * Dagger members injector for VehicleTypeAdapter that sets session to the Navigator from
 * trackerProvider and context to the Context from contextProvider.
 */
package app.onboarding.adapter;

import android.content.Context;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class OnboardingInjector implements MembersInjector<VehicleTypeAdapter> {
  private final javax.inject.Provider<Navigator> trackerProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public OnboardingInjector(javax.inject.Provider<Navigator> trackerProvider, javax.inject.Provider<Context> contextProvider) {
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
  }

    public static void injectSession(VehicleTypeAdapter instance, Navigator sessionManager) {
        instance.session = sessionManager;
    }
    public static void injectContext(VehicleTypeAdapter instance, Context context) {
        instance.context = context;
    }

  /**
   * session is set before context; both come from fresh get() calls on every injection, so
   * injecting again replaces both.
   */
  @Override
  public void injectMembers(VehicleTypeAdapter instance) {
    injectSession(instance, trackerProvider.get());
    injectContext(instance, contextProvider.get());
  }
}
