/*
 * Shows several user-settings screens in one activity: profile edit and view, geofence add and
 * list, and vehicle icon selection. The "active_fragment" extra picks which screen to show.
 * registerFragments gives each tag a title and a factory in a FragmentRegistry. If the extra is
 * present, it then records the tag, sets the toolbar title and shows that fragment in
 * frame_container. The activity listens on the EventBus between onCreate and onDestroy.
 * GeofenceException events with known messages rerun registerFragments with a fresh intent to
 * switch screens, and onBackPressed posts such events to step from an edit screen back to its list
 * or view screen.
 */
package com.ixlevio.user.data

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.common.ErrorReporter
import app.controller.FragmentRegistry
import app.deeplink.DeeplinkRouter
import app.di.location.repository.GeofenceFragment
import app.di.location.repository.GeofenceFragment2
import app.di.otp.GeofenceException
import app.di.profile2.ProfileFragment
import app.di.profile2.ProfileFragment2
import app.di2.ServiceLocator
import app.injector.listener.SelectIconFragment
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.user.geofence.model.Geofence
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseSimpleActivity

class UserPropertyActivity : BaseSimpleActivity() {

    /**
     * Assigned only when the intent carries "active_fragment"; onBackPressed reads it and uses the
     * default back handling while it is unset.
     */
    lateinit var ACTIVE_FRAGMENT_TAG: String
    /**
     * registerFragments calls register for every tag each time it runs, both at creation and on
     * every EventBus switch.
     */
    private val fragmentSwitcher = FragmentRegistry(supportFragmentManager, "user_settings")

    override fun onViewReady(view: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithContainer(R.layout.activity_user_profile, R.id.parent_relative_layout)
        registerEventBus(this)
        // handleDeepLink must run first, because it writes "active_fragment" = "view profile" into
        // the intent that registerFragments reads next.
        handleDeepLink()
        registerFragments(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    fun handleDeepLink() {
        intent?.data?.let {
            // A null host gives null here, which is not equal to true, so links without a host are
            // ignored.
            if (it.host?.contains(getString(R.string.ixlevio_deeplink_host)) == true) {
                intent?.putExtra("active_fragment", "view profile")
                DeeplinkRouter.openKyc(intent)
            }
        }
    }

    fun registerFragments(intent: Intent) {
        fragmentSwitcher.register("edit_profile", R.string.title_edit_profile) {
            ProfileFragment.newInstance()
        }

        fragmentSwitcher.register("view profile", R.string.title_profile) {
            ProfileFragment2.create()
        }

        // The title is an int extra under AnalyticsKeys.intentExtraKey(), defaulting to
        // title_add_geofence. The same value is handed to the fragment, so title and fragment
        // always agree.
        fragmentSwitcher.register("add_geofence_fragment",
                intent.getIntExtra(AnalyticsKeys.intentExtraKey(), R.string.title_add_geofence)) {
            GeofenceFragment.newInstance(
                    intent.getIntExtra(AnalyticsKeys.intentExtraKey(), R.string.title_add_geofence),
                    intent.getParcelableExtra<Geofence>("geofence"))
        }

        fragmentSwitcher.register("geofence_fragment", R.string.title_geofence_list) {
            GeofenceFragment2.create()
        }
        fragmentSwitcher.register("select_icon", R.string.select_icon_for_vehicle) {
            SelectIconFragment.newInstance()
        }

        // show current fragment based on flag
        intent.getStringExtra("active_fragment")?.let {
            // Recording the tag here is what lets onBackPressed choose its branch; each switch
            // through openFragment overwrites it.
            ACTIVE_FRAGMENT_TAG = it
            val fragment = fragmentSwitcher.findByTag(it)
            setToolbarTitle(getString(fragment.titleResId), true)
            fragment.showFragment(R.id.frame_container, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("add_geofence_fragment") as GeofenceFragment?)
                ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // While no tag has been recorded, the value is null and falls to the default back
        // handling.
        when (if (::ACTIVE_FRAGMENT_TAG.isInitialized) ACTIVE_FRAGMENT_TAG else null) {
            "edit_profile" -> {
                fragmentSwitcher.findByTag("edit_profile").removeFragment()
                // Delivered to openFragment, this shows "view profile" and sets the tag to it. The
                // next back press then uses the default handling.
                EventBus.getDefault().post(GeofenceException("open_view_profile"))
            }
            "add_geofence_fragment" -> {
                try {
                    fragmentSwitcher.findByTag("add_geofence_fragment").removeFragment()
                    EventBus.getDefault().post(GeofenceException("open_view_geofence"))
                } catch (e: Exception) {
                    // If removing or switching fails, the error is reported and the activity
                    // closes instead of staying on a broken screen.
                    ErrorReporter.reportError(RuntimeException(e))
                    finish()
                }
            }
            "select_icon" -> {
                val selectIconFragment = supportFragmentManager.findFragmentByTag(ACTIVE_FRAGMENT_TAG) as? SelectIconFragment
                // If no select-icon fragment is attached, the back press is swallowed.
                if (selectIconFragment == null) return
                // A changed icon asks for confirmation instead of leaving, so unsaved changes are
                // not dropped silently.
                if (selectIconFragment.hasServiceUrlChanged()) {
                    selectIconFragment.showConfirmDialog(R.string.sure_go_back_change_the_vehicle_icon, "")
                } else {
                    super.onBackPressed()
                }
                return
            }
            else -> try {
                super.onBackPressed()
            } catch (e: Exception) {
                ErrorReporter.reportError(RuntimeException(e))
                finish()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openFragment(event: GeofenceException) {
        // Messages map to registry tags. "open_add_edit_geofence" instead passes on the Intent
        // carried in the event, so its extras supply the title and geofence. Unknown messages are
        // ignored.
        when (event.message) {
            "open_edit_profile" -> registerFragments(Intent().putExtra(
                    "active_fragment", "edit_profile"))
            "open_view_profile" -> registerFragments(Intent().putExtra(
                    "active_fragment", "view profile"))
            "open_add_edit_geofence" -> registerFragments(event.`object` as Intent)
            "open_view_geofence" -> registerFragments(Intent().putExtra(
                    "active_fragment", "geofence_fragment"))
        }
    }

    override fun injectDependencies() {
        ServiceLocator.getInstance().buildUserComponent().inject(this)
    }

    companion object

}
