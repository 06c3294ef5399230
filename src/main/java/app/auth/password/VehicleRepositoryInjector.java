/*
 * Gives a ResetPasswordFragment a Lazy PrefsStore in its sharedPref field. injectMembers draws the
 * Lazy wrapper from the stored provider and stores it through the static setter.
 */
package app.auth.password;

import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class VehicleRepositoryInjector implements MembersInjector<ResetPasswordFragment> {
  private final javax.inject.Provider<Lazy<PrefsStore>> sessionRepositoryProvider;

  public VehicleRepositoryInjector(javax.inject.Provider<Lazy<PrefsStore>> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static void injectSharedPref(ResetPasswordFragment instance,
      Lazy<PrefsStore> sharedPref) {
    // Only the Lazy wrapper is stored here; the PrefsStore itself is not built until the fragment
    // calls get() on it.
    instance.sharedPref = sharedPref;
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    injectSharedPref(instance, sessionRepositoryProvider.get());
  }
}
