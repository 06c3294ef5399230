/*
 * Sets a CardListFragment's activityNavigator field from a Navigator provider whenever
 * injectMembers runs.
 */
package app.core.tabs.inject;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class TabsInjector implements MembersInjector<CardListFragment> {
  private final javax.inject.Provider<Navigator> helperProvider;

  public TabsInjector(javax.inject.Provider<Navigator> helperProvider) {
    this.helperProvider = helperProvider;
  }

	/**
	 * Static helper that assigns the navigator directly, with no injector instance needed.
	 */
	public static void injectActivityNavigator(CardListFragment instance, Navigator navigator) {
		instance.activityNavigator = navigator;
	}

  @Override
  public void injectMembers(CardListFragment instance) {
    // Looks up the navigator once per injection, and the fragment keeps the instance returned.
    injectActivityNavigator(instance, helperProvider.get());
  }
}
