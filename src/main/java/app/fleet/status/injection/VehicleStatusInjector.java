/*
 * Gives a ContactDetailsFragment its sharedPref field as a Dagger Lazy wrapper around PrefsStore,
 * taken from the stored provider. The PrefsStore is only obtained when the fragment first calls
 * get on that Lazy, and later calls return that same instance.
 */
package app.fleet.status.injection;

import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class VehicleStatusInjector implements MembersInjector<ContactDetailsFragment> {
  private final javax.inject.Provider<Lazy<PrefsStore>> statusSourceProvider;

  public VehicleStatusInjector(javax.inject.Provider<Lazy<PrefsStore>> statusSourceProvider) {
    this.statusSourceProvider = statusSourceProvider;
  }

  public static void injectSharedPref(ContactDetailsFragment instance,
      Lazy<PrefsStore> sharedPrefProvider) {
    instance.sharedPref = sharedPrefProvider;
  }

  @Override
  public void injectMembers(ContactDetailsFragment instance) {
    injectSharedPref(instance, statusSourceProvider.get());
  }
}
