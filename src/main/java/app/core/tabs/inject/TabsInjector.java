package app.core.tabs.inject;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class TabsInjector implements MembersInjector<CardListFragment> {
	/**
	 * Sets the fragment's navigator field directly.
	 */
	public static void injectHelper(CardListFragment instance, Navigator navigator) {
		instance.activityNavigator = navigator;
	}
}
