package app.controller;

import com.ixlevio.common.controller.PhoneNumberController;

import app.common.CountryCodeFetcher;

import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Assigns the controller's fields directly; prefs stay lazy until first read.
 */
public final class PhoneNumberMembersInjector implements MembersInjector<PhoneNumberController> {

  public static void injectCountryCodeFetcher(PhoneNumberController instance,
      CountryCodeFetcher countryCodeApiService) {
    instance.countryCodeApiService = countryCodeApiService;
  }

  public static void injectPrefs(PhoneNumberController instance,
      Lazy<PrefsStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
