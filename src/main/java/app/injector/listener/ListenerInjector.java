package app.injector.listener;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Sets the Navigator on NavigatorHolder.
 */
public final class ListenerInjector implements b_2<NavigatorHolder> {

    public static void injectListener(NavigatorHolder instance, Navigator listener) {
        instance.navigator = listener;
    }
}
