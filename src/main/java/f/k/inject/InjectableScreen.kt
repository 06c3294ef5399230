/*
 * A screen exposes a lateinit slot that is filled after construction.
 */
package f.k.inject

/** A screen that ScreenInjector gives its dependency to. */
open class InjectableScreen {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dependency: ScreenDependency
}

/** What ScreenInjector hands to an InjectableScreen. */
open class ScreenDependency
