/*
 * Writes the TaltazoHttpApiService from the provider into
 * InstallationCertificateFragment.taltazoHttpApiService, fetching a value on each injectMembers
 * call. injectTaltazoHttpApiService sets that same field directly, and it is the only field this
 * injector touches.
 */
package app.taltazo.ui;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

/**
 * Injects the taltazo API service into the fragment's apiService field.
 */
public final class TaltazoApiMembersInjector implements MembersInjector<InstallationCertificateFragment> {
  private final javax.inject.Provider<TaltazoHttpApiService> serviceProvider;

  public TaltazoApiMembersInjector(javax.inject.Provider<TaltazoHttpApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }


    public static void injectTaltazoHttpApiService(InstallationCertificateFragment instance, TaltazoHttpApiService service) {
        instance.taltazoHttpApiService = service;
    }

  @Override
  public void injectMembers(InstallationCertificateFragment instance) {
    injectTaltazoHttpApiService(instance, serviceProvider.get());
  }
}
