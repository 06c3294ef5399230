package ui.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.data.factory.Navigator
import app.map.marker.UserSession
import app.network.ConnectionUtils
import app.ui.view.MenuHelper

/**
 * Shows the home-up arrow only for subclasses that report a toolbar and already have an action
 * bar.
 */
abstract class BaseActivity : LocaleAwareActivity() {

    private fun enableHomeUp() {
        if (hasToolbar() && supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    protected open fun hasToolbar(): Boolean = isBackEnabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        clearComponents()
        super.onCreate(savedInstanceState)
        MenuHelper.setup(this)
        enableHomeUp()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home arrow acts as back, but super still runs and its result is what gets returned.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        // The connection check reruns on every resume, against the root content view.
        ConnectionUtils.checkConnection(findViewById(android.R.id.content))
    }

    // Hooks and helpers the screens built on this class use.

    /** Opens the app's screens from this activity. */
    val navigator: Navigator by lazy { Navigator() }

    /** A session is valid while an auth token is stored. */
    val isValidSession: Boolean
        get() = UserSession.getAuthToken().isNotEmpty()

    open fun isBackEnabled(): Boolean = false

    open fun getFragmentContainerId(): Int = android.R.id.content

    /** Called by setContentLayout with the layout's root view, before onViewReady. */
    open fun onRootViewReady(view: View) {}

    open fun onViewReady(view: View) {}

    open fun setupController(view: View) {}

    open fun initViews(view: View) {}

    open fun onRetry() {}

    open fun onRefresh() {}

    open fun refresh() {}

    open fun onClick(view: View) {}

    /** Rebuilds and injects the screen's components; called first in onCreate. */
    open fun clearComponents() {}

    /**
     * Called once the layout's toolbar is the action bar, with the layout's root view (the view
     * with rootViewId, which holds the toolbar and the screen's own views).
     */
    open fun setupToolbar(toolbar: View) {}

    /**
     * Shows the layout, makes its toolbar (if any) the action bar, then hands the view with
     * rootViewId to setupToolbar, onRootViewReady and onViewReady.
     */
    fun setContentLayout(layoutRes: Int, rootViewId: Int) {
        setContentView(layoutRes)
        val root = findViewById<View>(rootViewId) ?: findViewById(android.R.id.content)
        getToolbar()?.let {
            if (supportActionBar == null) setSupportActionBar(it)
            setupToolbar(root)
        }
        onRootViewReady(root)
        onViewReady(root)
    }

    fun setLayout(layoutRes: Int, rootViewId: Int) = setContentLayout(layoutRes, rootViewId)

    /** The first toolbar in the content view, or null. */
    fun getToolbar(): Toolbar? = findViewById<View>(android.R.id.content)?.let { findToolbar(it) }

    private fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findToolbar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    fun setToolbarTitle(title: String?, backEnabled: Boolean) {
        // A screen that shows its layout with setContentView has no action bar yet: its toolbar becomes it.
        if (supportActionBar == null) getToolbar()?.let { setSupportActionBar(it) }
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(backEnabled)
    }

    /** Makes the layout's toolbar the action bar (if there is no action bar yet) with this title. */
    fun setupToolbar(title: String?, backEnabled: Boolean) {
        getToolbar()?.let {
            if (supportActionBar == null) setSupportActionBar(it)
            setupToolbar(findViewById<View>(android.R.id.content))
        }
        setToolbarTitle(title, backEnabled)
    }

    fun addFragment(fragment: Fragment, addToBackStack: Boolean, tag: String?) {
        val transaction = supportFragmentManager.beginTransaction()
            .add(getFragmentContainerId(), fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
