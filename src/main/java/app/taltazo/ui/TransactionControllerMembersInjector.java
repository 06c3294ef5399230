/*
 * Sets TransactionController's navigator and service fields from two providers, navigator first,
 * with one get() each per injectMembers call. The static setters assign one public field each and
 * can be called without providers. The generic types of the two constructor arguments keep them
 * from being swapped.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.fuel.TransactionController;

import dagger.MembersInjector;

public final class TransactionControllerMembersInjector implements MembersInjector<TransactionController> {
  private final javax.inject.Provider<Navigator> navigatorProvider;
  private final javax.inject.Provider<TaltazoHttpApiService> serviceProvider;

  public TransactionControllerMembersInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<TaltazoHttpApiService> serviceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.serviceProvider = serviceProvider;
  }


    public static void injectNavigator(TransactionController instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectService(TransactionController instance, TaltazoHttpApiService taltazoHttpApiService) {
        instance.service = taltazoHttpApiService;
    }

  @Override
  public void injectMembers(TransactionController instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectService(instance, serviceProvider.get());
  }
}
