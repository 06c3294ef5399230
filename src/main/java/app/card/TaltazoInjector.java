/*
 * Dagger members injector that fills the two dependency fields of TaltazoRequestController from
 * providers captured at construction. Each injectMembers call takes one value from each provider
 * and passes it to the matching static setter, which writes the field directly.
 */
package app.card;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Sets the navigator and the Taltazo HTTP service on TaltazoRequestController.
 */
public final class TaltazoInjector implements MembersInjector<TaltazoRequestController> {
  private final javax.inject.Provider<Navigator> trackerProvider;
  private final javax.inject.Provider<TaltazoHttpApiService> apiServiceProvider;

  public TaltazoInjector(javax.inject.Provider<Navigator> trackerProvider, javax.inject.Provider<TaltazoHttpApiService> apiServiceProvider) {
    this.trackerProvider = trackerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }


    /**
     * Static, so generated factories can set this field without building an injector; the value is
     * stored as given, null included.
     */
    public static void injectActivityNavigator(TaltazoRequestController instance, Navigator session) {
        instance.activityNavigator = session;
    }

    public static void injectHttpApiService(TaltazoRequestController instance, TaltazoHttpApiService repository) {
        instance.httpApiService = repository;
    }

  @Override
  public void injectMembers(TaltazoRequestController instance) {
    injectActivityNavigator(instance, trackerProvider.get());
    injectHttpApiService(instance, apiServiceProvider.get());
  }
}
