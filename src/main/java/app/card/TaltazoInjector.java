package app.card;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Sets the navigator and the Taltazo HTTP service on TaltazoRequestController.
 */
public final class TaltazoInjector implements MembersInjector<TaltazoRequestController> {

    public static void injectTracker(TaltazoRequestController instance, Navigator session) {
        instance.activityNavigator = session;
    }

    public static void injectApiService(TaltazoRequestController instance, TaltazoHttpApiService repository) {
        instance.httpApiService = repository;
    }
}
