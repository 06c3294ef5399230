/*
 * Base activity that sends the user to the splash screen whenever the app is not yet initialised,
 * and keeps any deep link from the launching intent for later. While resumed, it registers itself
 * as the application's current activity and clears that on pause or destroy. Subclasses show their
 * layout through setContentViewWithHolder, which binds ButterKnife views. They set the toolbar
 * title and up navigation with setTitleAndHomeUp.
 */
package ui.base

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.core.manager.AppInitialiser
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.network.ConnectionUtils
import app.prefs.PreferenceStore
import app.ui.view.MenuHelper
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoToolbar
import com.simplytracking1.R
import javax.inject.Inject

abstract class BaseLocoActivity : LocaleAwareActivity() {

    @Inject
    lateinit var activityNavigator: Navigator

    /**
     * Set by bindButterKnife and released in onDestroy.
     */
    private var unbinder: Unbinder? = null

    private var handler: Handler? = null

    private var pendingRunnable: Runnable? = null

    /**
     * Assigned at the start of onCreate, so any method that reads it must run after that.
     */
    lateinit var locoApplication: LocoApplication

    init {
        // Injection runs at construction, before onCreate, so activityNavigator is set when
        // navigateIfNeeded first reads it.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    protected fun getToolbar(): LocoToolbar? = findViewById(R.id.toolbar)

    fun bindButterKnife(view: View) {
        this.unbinder = ButterKnife.bind(this, view)
    }

    fun clearCurrentActivity() {
        // Clears the reference only while it still points at this activity, so a newer activity
        // that has already registered itself stays in place.
        if (this == locoApplication.currentActivity) {
            locoApplication.currentActivity = null
        }
    }

    /**
     * Runs in both onCreate and onResume. When initialisation is not done, the intent's data URI,
     * if any, is stored as a string under pending_deeplink. The splash screen is then opened with
     * this intent and this activity finishes.
     */
    open fun navigateIfNeeded() {
        if (!isAppInitialised()) {
            val dataFromIntentNotification: Uri? =
                intent.data
            dataFromIntentNotification?.let {
                PreferenceStore.getDefault()
                    .putString(
                        "pending_deeplink",
                        dataFromIntentNotification.toString()
                    )
            }
            activityNavigator.openSplashWithBundle(this, intent)
            finish()

        }
    }

    fun isAppInitialised(): Boolean {
        return AppInitialiser.getInstance().isInitialised
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and navigateIfNeeded, so the lifecycle code that follows finds
        // it assigned.
        locoApplication = applicationContext as LocoApplication
        super.onCreate(savedInstanceState)
        MenuHelper.setup(this)
        navigateIfNeeded()
    }

    override fun onDestroy() {
        clearCurrentActivity()
        super.onDestroy()
        unbinder?.unbind()
        pendingRunnable?.let { getHandler()?.removeCallbacks(it) }
    }

    override fun onPause() {
        clearCurrentActivity()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigateIfNeeded()
        locoApplication.currentActivity = this
        ConnectionUtils.checkConnection(findViewById(android.R.id.content))
    }


    fun setTitleAndHomeUp(title: String, showHomeUp: Boolean) {
        // setToolbarTitle makes the toolbar the action bar, so supportActionBar is available on
        // the next line.
        setToolbarTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(showHomeUp)
        getToolbar().let {
            // Up taps go to onToolbarNavigateUp rather than straight to onBackPressed.
            it?.setNavigationOnClickListener {
                onToolbarNavigateUp()
            }
        }
    }

    open fun setToolbarTitle(title: String) {
        getToolbar()?.let {
            it.title = title
        }
        setSupportActionBar(getToolbar())
    }

    open fun onToolbarNavigateUp() {
        // At the root of the task, going back would leave no screen of the app, so the landing
        // screen is opened before this one goes back.
        if (isTaskRoot) {
            activityNavigator.openLanding(this)
        }
        onBackPressed()
    }

    /**
     * viewHolderId must name a view in layoutResId. That view is bound with ButterKnife, keeping
     * the unbinder for onDestroy, and then passed to onViewHolderCreated. beforeContentView runs
     * after setContentView but before the binding.
     */
    protected fun setContentViewWithHolder(layoutResId: Int, viewHolderId: Int) {
        setContentView(layoutResId)
        beforeContentView()

        bindButterKnife(findViewById<View>(viewHolderId))
        onViewHolderCreated(findViewById<View>(viewHolderId))
    }

    open fun beforeContentView() {
        // Override if needs something
    }

    protected open fun onViewHolderCreated(contentView: View) {}

    fun getHandler(): Handler? {
        return handler
    }
}
