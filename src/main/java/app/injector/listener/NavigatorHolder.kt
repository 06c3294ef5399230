/*
 * Holds one lateinit Navigator that is set after construction and read later.
 */
package app.injector.listener

import app.data.factory.Navigator

/** Holds the Navigator that ListenerInjector hands to the icon screens. */
open class NavigatorHolder {
    lateinit var navigator: Navigator
}
