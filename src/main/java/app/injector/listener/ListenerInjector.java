package app.injector.listener;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Sets the Navigator on NavigatorHolder.
 */
public final class ListenerInjector implements MembersInjector<NavigatorHolder> {

    public static void injectListener(NavigatorHolder instance, Navigator listener) {
        instance.navigator = listener;
    }
}
