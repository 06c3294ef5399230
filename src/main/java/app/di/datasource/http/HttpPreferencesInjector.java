/*
 * Sets a SupportFragment's activityNavigator from a Navigator provider each time injectMembers
 * runs. It uses the static setter, which other code can also call with its own Navigator.
 */
package app.di.datasource.http;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class HttpPreferencesInjector implements MembersInjector<SupportFragment> {
  private final javax.inject.Provider<Navigator> preferencesProvider;

  public HttpPreferencesInjector(javax.inject.Provider<Navigator> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static void injectActivityNavigator(SupportFragment instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // One provider lookup per injected fragment.
    injectActivityNavigator(instance, preferencesProvider.get());
  }
}
