/*
 * Populates an ApplyTaltazoController's four public dependency fields from providers given to the
 * constructor. Each provider gets one get() per injectMembers call, in the order service,
 * mainHandler, eventBus, uiHandler.
 */
package app.taltazo.ui;

import android.os.Handler;

import app.ImageEncoder;

import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.fuel.ApplyTaltazoController;

import dagger.MembersInjector;

/**
 * Static setters for ApplyTaltazoController. The eventBus field receives an ImageEncoder, and two
 * separate Handler fields are set independently.
 */
public final class ApplyTaltazoControllerMembersInjector implements MembersInjector<ApplyTaltazoController> {
  private final javax.inject.Provider<TaltazoHttpApiService> serviceProvider;
  private final javax.inject.Provider<Handler> mainHandlerProvider;
  private final javax.inject.Provider<ImageEncoder> eventBusProvider;
  private final javax.inject.Provider<Handler> uiHandlerProvider;

  /**
   * mainHandlerProvider and uiHandlerProvider share the type Provider<Handler>, so only their
   * argument position, second versus fourth, decides which field each Handler lands in. Swapping
   * them still compiles and quietly exchanges the two handlers.
   */
  public ApplyTaltazoControllerMembersInjector(javax.inject.Provider<TaltazoHttpApiService> serviceProvider, javax.inject.Provider<Handler> mainHandlerProvider, javax.inject.Provider<ImageEncoder> eventBusProvider, javax.inject.Provider<Handler> uiHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }


    public static void injectService(ApplyTaltazoController instance, TaltazoHttpApiService taltazoHttpApiService) {
        instance.service = taltazoHttpApiService;
    }

    public static void injectMainHandler(ApplyTaltazoController instance, Handler handler) {
        instance.mainHandler = handler;
    }

    public static void injectEventBus(ApplyTaltazoController instance, ImageEncoder encoder) {
        instance.eventBus = encoder;
    }

    public static void injectUiHandler(ApplyTaltazoController instance, Handler uiHandler) {
        instance.uiHandler = uiHandler;
    }

  @Override
  public void injectMembers(ApplyTaltazoController instance) {
    // Each static setter only assigns its field, so this order only decides which provider's get()
    // runs first.
    injectService(instance, serviceProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectUiHandler(instance, uiHandlerProvider.get());
  }
}
