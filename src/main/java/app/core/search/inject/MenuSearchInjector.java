package app.core.search.inject;

import app.storage.PrefsStore;

import g.a;
import g.b_2;

public final class MenuSearchInjector implements b_2<SearchScreen> {
	/**
	 * Stores the provider, not a PrefsStore instance.
	 */
	public static void injectPresenter(SearchScreen instance, a<PrefsStore> prefsProvider) {
		instance.prefsProvider = prefsProvider;
	}
}
