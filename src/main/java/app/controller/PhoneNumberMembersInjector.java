/*
 * Dagger members injector that fills a PhoneNumberController's country-code fetcher and lazy
 * preference store fields. injectMembers takes one value from each provider per call and assigns
 * it through the static helpers. Those helpers can also be called directly with ready values.
 */
package app.controller;

import com.ixlevio.common.controller.PhoneNumberController;

import app.common.CountryCodeFetcher;

import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class PhoneNumberMembersInjector implements MembersInjector<PhoneNumberController> {
  private final javax.inject.Provider<CountryCodeFetcher> countryCodeFetcherProvider;
  /**
   * Supplies a Dagger Lazy, so the PrefsStore is only obtained when the controller first calls get
   * on it.
   */
  private final javax.inject.Provider<Lazy<PrefsStore>> prefsProvider;

  public PhoneNumberMembersInjector(javax.inject.Provider<CountryCodeFetcher> countryCodeFetcherProvider, javax.inject.Provider<Lazy<PrefsStore>> prefsProvider) {
    this.countryCodeFetcherProvider = countryCodeFetcherProvider;
    this.prefsProvider = prefsProvider;
  }


  public static void injectCountryCodeApiService(PhoneNumberController instance,
      CountryCodeFetcher countryCodeApiService) {
    instance.countryCodeApiService = countryCodeApiService;
  }

  public static void injectSharedPref(PhoneNumberController instance,
      Lazy<PrefsStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }

  @Override
  public void injectMembers(PhoneNumberController instance) {
    // Each call asks the providers again, so whether controllers share instances depends on how
    // the providers are scoped.
    injectCountryCodeApiService(instance, countryCodeFetcherProvider.get());
    injectSharedPref(instance, prefsProvider.get());
  }
}
