/*
 * Assigns a Navigator from the stored provider to TaltazoServiceDialog.navigator. injectMembers
 * fetches a value on each call, and injectNavigator can set the field directly.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class LandingMembersInjector implements MembersInjector<TaltazoServiceDialog> {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public LandingMembersInjector(javax.inject.Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectNavigator(TaltazoServiceDialog instance, Navigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(TaltazoServiceDialog instance) {
    injectNavigator(instance, navigatorProvider.get());
  }
}
