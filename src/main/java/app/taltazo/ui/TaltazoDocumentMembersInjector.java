/*
 * Supplies a TaltazoConfirmDialog with its HTTP service and Navigator from two providers captured
 * at construction. Each injectMembers call writes taltazoHttpApiService before navigator and asks
 * both providers again. The static setters each assign one public field and can be used alone
 * without providers.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

public final class TaltazoDocumentMembersInjector implements MembersInjector<TaltazoConfirmDialog> {
  private final javax.inject.Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider;
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public TaltazoDocumentMembersInjector(javax.inject.Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider, javax.inject.Provider<Navigator> navigatorProvider) {
    this.taltazoHttpApiServiceProvider = taltazoHttpApiServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectTaltazoHttpApiService(TaltazoConfirmDialog instance,
                                                  TaltazoHttpApiService taltazoHttpApiService) {
        instance.taltazoHttpApiService = taltazoHttpApiService;
    }

    public static void injectNavigator(TaltazoConfirmDialog instance, Navigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(TaltazoConfirmDialog instance) {
    injectTaltazoHttpApiService(instance, taltazoHttpApiServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
