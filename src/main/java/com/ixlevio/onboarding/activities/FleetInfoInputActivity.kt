/*
 * Hosts onboarding input fragments in one container, opening on the tag passed in the intent extra
 * onboarding_user_input_frag. onCreate sets the layout and hands that tag to
 * showUserInputFragment. showUserInputFragment builds the FragmentRegistry, registers the
 * vehicle-type fragment and shows whichever registered fragment matches the tag. onBackPressed
 * reads the same registry to log an analytics event when the fleet-size fragment is present.
 */
package com.ixlevio.onboarding.activities

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import app.analytics3.AnalyticsTracker2
import app.controller.FragmentRegistry
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.onboarding.fleet.FleetSizeFragment
import app.onboarding.fleet.VehicleSelectFragment
import app.ui.view.MenuHelper
import com.ixlevio.R
import javax.inject.Inject
import ui.base.LocaleAwareActivity

class FleetInfoInputActivity : LocaleAwareActivity() {

    private var fragmentHelper: FragmentRegistry? = null

    @Inject
    lateinit var activityNavigator: Navigator

    init {
        // init runs at construction, so activityNavigator is set before any lifecycle callback
        // runs.
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    private fun showUserInputFragment(startingTag: String?) {
        fragmentHelper = FragmentRegistry(
            supportFragmentManager,
            "onboarding_user_input_frag"
        )
        VehicleSelectFragment.create().also {
            if (!it.isAdded)
                // Registered under frag_vehicle_type with its title string; the lambda just
                // returns the instance made above.
                fragmentHelper?.register(
                    "frag_vehicle_type",
                    R.string.please_select_vehicle_type
                ) { it }
        }
        // Because of the safe calls, nothing is shown if findByTag yields null.
        fragmentHelper?.findByTag(
            startingTag
        )?.showFragment(R.id.frame_container, false)
    }

    /**
     * to apply the status bar color as per the scren ui
     */
    fun applyStatusBarColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // statusBarColor only takes effect once the window draws the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
        MenuHelper.setup(this)
    }

    override fun onBackPressed() {
        // fragmentHelper stays null until onCreate has run showUserInputFragment; in that case the
        // lookup is skipped and only the default back handling runs.
        val currentFragment = fragmentHelper?.getFragmentManager()?.findFragmentByTag(
            "frag_fleet_size")
        if(currentFragment is FleetSizeFragment){
            AnalyticsTracker2.logEvent("Fleet_size_back")
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_input)
        showUserInputFragment(intent.getStringExtra("onboarding_user_input_frag"))
    }

    companion object
}
