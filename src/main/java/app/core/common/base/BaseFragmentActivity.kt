/*
 * Routes BaseActivity's back check to showBackButton, so subclasses override one hook; by default
 * the back button is enabled.
 */
package app.core.common.base

import ui.base.BaseActivity

/** A BaseActivity hosting fragments, whose back (home-up) button each screen turns on or off. */
abstract class BaseFragmentActivity : BaseActivity() {

    open fun showBackButton(): Boolean = true

    override fun isBackEnabled(): Boolean = showBackButton()
}
