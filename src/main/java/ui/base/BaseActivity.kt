package ui.base

import android.os.Bundle
import android.view.MenuItem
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

    protected abstract fun hasToolbar(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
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
}
