/*
 * Sets a SearchScreen's prefsProvider field to a lazy PrefsStore handle taken from a provider.
 */
package app.core.search.inject;

import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class MenuSearchInjector implements MembersInjector<SearchScreen> {
  private final javax.inject.Provider<Lazy<PrefsStore>> presenterProvider;

  public MenuSearchInjector(javax.inject.Provider<Lazy<PrefsStore>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

	public static void injectPrefsProvider(SearchScreen instance, Lazy<PrefsStore> prefsProvider) {
		instance.prefsProvider = prefsProvider;
	}

  @Override
  public void injectMembers(SearchScreen instance) {
    // Stores the Lazy wrapper itself, so the PrefsStore is only obtained when the screen calls get
    // on it.
    injectPrefsProvider(instance, presenterProvider.get());
  }
}
