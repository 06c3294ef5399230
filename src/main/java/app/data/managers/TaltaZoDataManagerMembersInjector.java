/*
 * Dagger members injector for TaltaZoDataManager: it holds a provider of the TaltaZo HTTP service,
 * and injectMembers asks that provider for a service and writes it into the manager through the
 * static helper.
 */
package app.data.managers;

import com.ixlevio.common.manager.data.TaltaZoDataManager;
import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

public final class TaltaZoDataManagerMembersInjector implements MembersInjector<TaltaZoDataManager> {
  private final javax.inject.Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider;

  public TaltaZoDataManagerMembersInjector(javax.inject.Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    this.taltazoHttpApiServiceProvider = taltazoHttpApiServiceProvider;
  }


    /**
     * Assigns the TaltaZo HTTP service directly into the manager's field; nothing is validated or
     * checked for null.
     */
    public static void injectTaltazoHttpApiService(TaltaZoDataManager instance, TaltazoHttpApiService taltazoHttpApiService) {
        instance.taltazoHttpApiService = taltazoHttpApiService;
    }

  @Override
  public void injectMembers(TaltaZoDataManager instance) {
    // The provider is queried on every injection, so whether managers share one service depends on
    // how that provider is scoped.
    injectTaltazoHttpApiService(instance, taltazoHttpApiServiceProvider.get());
  }
}
