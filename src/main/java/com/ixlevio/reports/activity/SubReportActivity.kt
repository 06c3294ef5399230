/*
 * Hosts one report screen chosen by the launching intent. setupReportTabs, run from onViewReady,
 * registers twelve report types in a FragmentRegistry, each with a key, a title string and a
 * factory lambda. The registry then picks the entry for the intent: its title goes to the toolbar,
 * its tag goes to currentReportKey and its fragment is shown in subreport_frame_layout. Each
 * factory reads a long extra named after its own key. Activity results are passed on to every
 * fragment, and the time between onStart and onStop decides whether a rating screen is saved.
 */
package com.ixlevio.reports.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.controller.FragmentRegistry
import app.core.manager.RatingManager
import app.injection.inputcardview.MovementReportFragment
import app.injection.inputdetail.ReportMapFragment
import app.injection.inputreport.InputReportFragment
import app.injection.inputsummary.SpeedReportFragment
import app.map.marker.DateFormatter
import app.reports.hourly.HourlyReportFragment
import app.report.asset.fragment.AssetReportFragment
import app.reports.obd.ObdFuelReportFragment
import com.ixlevio.R
import ui.base.BaseActivity

class SubReportActivity : BaseActivity() {
    /**
     * Built in setupReportTabs and cleared in onDestroy, so it is null before onViewReady runs and
     * after destruction.
     */
    private var reportTabs: FragmentRegistry? = null
    /**
     * Wall-clock time of the latest onStart, in milliseconds; onStop subtracts it to measure how
     * long the screen stayed visible.
     */
    private var startTimeMillis: Long = 0L

    /**
     * Tag of the report entry on display, set in setupReportTabs; a plain field so Java code can
     * read it directly.
     */
    @JvmField
    var currentReportKey: String? = null

    override fun onViewReady(view: View) {
        val intent = getIntent()
        setupReportTabs(intent)
    }

    /**
     * Each factory lambda captures this intent, so the fragment it builds reads its id from the
     * same extras the registry uses to choose the entry. The engine_report key given to the
     * registry constructor is also the key of one of the registered entries.
     */
    fun setupReportTabs(intent: Intent) {
        reportTabs = FragmentRegistry(
                supportFragmentManager,
                "engine_report"
        ).also {
            it.register(
                    "compressor_report",
                    R.string.title_compressor_report
            ) {
                createCompressorReportFragment(intent)
            }
            it.register(
                    "door_report",
                    R.string.title_door_report
            ) {
                createDoorReportFragment(intent)
            }
            it.register(
                    "drum_report",
                    R.string.title_drum_report
            ) {
                createDrumReportFragment(intent)
            }
            it.register(
                    "ac_report",
                    R.string.title_ac_report
            ) {
                createAcReportFragment(intent)
            }
            it.register(
                    "engine_report",
                    R.string.title_ignition_report
            ) {
                createEngineReportFragment(intent)
            }
            it.register(
                    "speed_report",
                    R.string.title_speed_report
            ) {
                createSpeedReportFragment(intent)
            }

            it.register(
                    "hourly_report",
                    R.string.title_hourly_report
            ) {
                createHourlyReportFragment(intent)
            }

            it.register(
                    "stoppage_report",
                    R.string.title_stoppage_report
            ) {
                createStoppageReportFragment(intent)
            }

            it.register(
                    "movement_report",
                    R.string.title_movement_report
            ) {
                createMovementReportFragment(intent)
            }

            it.register(
                    "fuel_report",
                    R.string.title_fuel_report
            ) {
                createFuelReportFragment(intent)
            }
            it.register(
                    "temperature_report",
                    R.string.title_temperature_report
            ) {
                createTemperatureReportFragment(intent)
            }
            it.register(
                    "obd_fuel_report",
                    R.string.title_obd_report
            ) {
                createObdFuelReportFragment(intent)
            }

            // The registry picks the entry from the intent. It is looked up again two lines below
            // for its tag, so both lookups rely on findByIntent returning the same entry for the
            // same intent.
            val fragment = it.findByIntent(intent)
            setToolbarTitle(getString(fragment.titleResId), true)
            currentReportKey = it.findByIntent(intent).tag
            // Places the chosen fragment in the frame of the layout that onCreate set as content.
            fragment.showFragment(R.id.subreport_frame_layout, false)
        }
    }

    /*
     * Bridging fragment result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // supportFragmentManager.fragments lists only fragments added to this manager, so nested
        // child fragments are not reached by this loop.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates activity_subreport, the layout expected to hold subreport_frame_layout for the
        // report fragment.
        setContentLayout(R.layout.activity_subreport, R.id.parent_coordinator_layout)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the registry built on supportFragmentManager so the destroyed activity no longer
        // refers to it through this field.
        reportTabs = null
    }

    override fun onStart() {
        super.onStart()
        // Reset on each start, so every return to the foreground begins a new timing stretch.
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Prompts for a rating only when one visible stretch lasted longer than
        // DateFormatter.MIN_TIME_FOR_RATING. Example: with a 60000 ms timeout, a 90 s visit prompts and
        // a 30 s visit does not.
        if (System.currentTimeMillis() - startTimeMillis > DateFormatter.MIN_TIME_FOR_RATING)
            RatingManager.saveScreen("LANDING")
    }

    companion object {
        /**
         * Every factory below reads the long extra stored under its report key and falls back to 0
         * when the intent has none. The input reports share InputReportFragment and pass the key
         * first, while the asset reports pass the id first and the key second.
         */
        private fun createCompressorReportFragment(intent: Intent): Fragment =
                InputReportFragment.newInstance(
                        "compressor_report",
                        intent.getLongExtra("compressor_report", 0)
                )

        private fun createDoorReportFragment(intent: Intent): Fragment =
                InputReportFragment.newInstance(
                        "door_report",
                        intent.getLongExtra("door_report", 0)
                )

        /**
         * Temperature and fuel share AssetReportFragment and differ only in the key argument.
         */
        private fun createTemperatureReportFragment(intent: Intent): Fragment =
                AssetReportFragment.newInstance(
                        intent.getLongExtra("temperature_report", 0),
                        "temperature_report"
                )

        /**
         * This factory, like the speed, hourly, stoppage and movement ones, passes the id alone,
         * without a report key.
         */
        private fun createObdFuelReportFragment(intent: Intent): Fragment =
                ObdFuelReportFragment.newInstance(
                        intent.getLongExtra("obd_fuel_report", 0)
                )

        private fun createDrumReportFragment(intent: Intent): Fragment =
                InputReportFragment.newInstance(
                        "drum_report",
                        intent.getLongExtra("drum_report", 0)
                )

        private fun createAcReportFragment(intent: Intent): Fragment =
                InputReportFragment.newInstance(
                        "ac_report",
                        intent.getLongExtra("ac_report", 0)
                )

        private fun createEngineReportFragment(intent: Intent): Fragment =
                InputReportFragment.newInstance(
                        "engine_report",
                        intent.getLongExtra("engine_report", 0)
                )

        private fun createSpeedReportFragment(intent: Intent): Fragment =
                SpeedReportFragment.newInstance(intent.getLongExtra("speed_report", 0))

        /**
         * The return type is inferred from HourlyReportFragment.newInstance rather than declared
         * as Fragment.
         */
        private fun createHourlyReportFragment(intent: Intent) =
                HourlyReportFragment.newInstance(
                        (intent.getLongExtra(
                                "hourly_report", 0
                        ))
                )

        private fun createStoppageReportFragment(intent: Intent): Fragment =
                ReportMapFragment.newInstance(intent.getLongExtra("stoppage_report", 0))

        private fun createMovementReportFragment(intent: Intent): Fragment =
                MovementReportFragment.newInstance(intent.getLongExtra("movement_report", 0))

        private fun createFuelReportFragment(intent: Intent): Fragment =
                AssetReportFragment.newInstance(
                        intent.getLongExtra("fuel_report", 0),
                        "fuel_report"
                )
    }
}
