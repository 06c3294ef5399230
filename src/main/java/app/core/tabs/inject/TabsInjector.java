package app.core.tabs.inject;

import app.data.factory.Navigator;

import g.b_2;

public final class TabsInjector implements b_2<CardListFragment> {
	/**
	 * Sets the fragment's navigator field directly.
	 */
	public static void injectHelper(CardListFragment instance, Navigator navigator) {
		instance.activityNavigator = navigator;
	}
}
