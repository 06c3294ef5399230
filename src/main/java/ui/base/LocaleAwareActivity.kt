/*
 * Applies a locale-adjusted configuration as soon as the base context is attached. On creation it
 * starts UserExperiorTracker recording and switches to full screen, unless the screen opts out
 * through isFullScreenDisabled.
 */
package ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.UserExperiorTracker
import app.map.marker.LocaleUtils
import app.ui.view.setFullscreen

open class LocaleAwareActivity : AppCompatActivity() {

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {

        val newConfiguration = LocaleUtils.updateConfiguration(this, overrideConfiguration)

        super.applyOverrideConfiguration(newConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // The override is applied inside attachBaseContext because AppCompat rejects
        // applyOverrideConfiguration once resources have been accessed. LocaleUtils builds the
        // locale settings starting from an empty Configuration.
        applyOverrideConfiguration(Configuration())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserExperiorTracker.startRecording(applicationContext)
        if (!isFullScreenDisabled()) setFullscreen(this)
    }

    /** Screens that return false are shown full screen. */
    open fun isFullScreenDisabled(): Boolean = true

}
