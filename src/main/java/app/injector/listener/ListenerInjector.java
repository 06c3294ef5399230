/*
 * Sets the navigator field of a NavigatorHolder from a Navigator provider, asking the provider
 * once per injection.
 */
package app.injector.listener;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class ListenerInjector implements MembersInjector<NavigatorHolder> {
  private final javax.inject.Provider<Navigator> listenerProvider;

  public ListenerInjector(javax.inject.Provider<Navigator> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }


    /**
     * Direct assignment for callers that already hold a Navigator.
     */
    public static void injectNavigator(NavigatorHolder instance, Navigator listener) {
        instance.navigator = listener;
    }

  @Override
  public void injectMembers(NavigatorHolder instance) {
    injectNavigator(instance, listenerProvider.get());
  }
}
