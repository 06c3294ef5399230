package app.core.search.inject;

import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class MenuSearchInjector implements MembersInjector<SearchScreen> {
	/**
	 * Stores the provider, not a PrefsStore instance.
	 */
	public static void injectPresenter(SearchScreen instance, Lazy<PrefsStore> prefsProvider) {
		instance.prefsProvider = prefsProvider;
	}
}
