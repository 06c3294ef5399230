/*
 * Hosts the language-selection fragment and picks the theme and back-button visibility from the
 * "source" intent extra. It also measures how long the screen is visible: onStart stamps the start
 * time, and onStop reports the elapsed duration and then switches the analytics session id.
 */
package com.ixlevio.language.activity

import android.os.Bundle
import app.analytics3.AnalyticsTracker
import app.core.common.base.BaseFragmentActivity
import app.ui.view.MenuHelper
import app.core.tracking.screen.ScreenTimeTracker
import com.ixlevio.R
import com.ixlevio.language.SelectLanguageFragment

class SelectLanguageActivity : BaseFragmentActivity() {

    var startTimeMillis: Long = 0

    override fun showBackButton(): Boolean {
        // The back button is shown unless source is exactly "login", so a missing extra (null)
        // also shows it.
        return intent.getStringExtra("source") != "login"
    }

    override fun onStop() {
        super.onStop()
        logScreenTime()
    }

    fun logScreenTime() {
        ScreenTimeTracker.logRefWithDuration(
            sessionId = AnalyticsTracker.getSessionId(),
            durationInMillis = System.currentTimeMillis() - startTimeMillis
        )
        // The session id is switched only after the duration is logged, so the duration is
        // recorded under the previous session id.
        AnalyticsTracker.setSessionId("Select Language")
    }

    override fun onStart() {
        super.onStart()
        val currentTimeStamp = System.currentTimeMillis()
        startTimeMillis = currentTimeStamp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val source = intent.getStringExtra("source")
        if (source == "login") {
            // Both themes are set before super.onCreate so that they apply to the window being
            // created.
            setTheme(R.style.LocoTheme_NoActionBar)
        } else {
            setTheme(R.style.AppTheme)

            supportActionBar?.let {
                MenuHelper.setUpActionBar(it)
            }
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_language)

        // With no source extra, no fragment is added and the container stays empty.
        source?.let {
            addFragment(SelectLanguageFragment.newInstance(it), false, it)

        }
    }

    override fun getFragmentContainerId(): Int {
        return R.id.fragment_container
    }
}
