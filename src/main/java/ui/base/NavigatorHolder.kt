/*
 * An open holder for a Navigator that is assigned after construction.
 */
package ui.base

import app.data.factory.Navigator

/** Holds the Navigator that NavigatorHolder_MembersInjector hands to dialogs, under dialogCallbacks. */
open class NavigatorHolder {
    /**
     * lateinit: reading this before injection throws UninitializedPropertyAccessException.
     */
    lateinit var dialogCallbacks: Navigator
}
