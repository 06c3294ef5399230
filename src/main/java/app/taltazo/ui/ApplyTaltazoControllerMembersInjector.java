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

}
