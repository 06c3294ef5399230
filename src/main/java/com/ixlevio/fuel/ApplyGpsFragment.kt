/*
 * Builds its view in code, injects the GpsApplier on creation and sends one GPS request per tap.
 * Results come back as EventMessage posts while the fragment is started: the success message
 * closes the hosting activity, and the failure message re-enables the button and shows the
 * server's text when it sent a string.
 */
package com.ixlevio.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.taltazo.ui.EventMessage
import app.taltazo.ui.GpsApplier
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Apply for GPS: says what the GPS service gives and sends the request; once the server has it
 * the screen closes with a confirmation, a failure shows its message and keeps the screen.
 */
class ApplyGpsFragment : Fragment() {

    lateinit var applier: GpsApplier

    private lateinit var applyButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the view exists, so applier is set before any tap can reach onApplyClicked.
        ServiceLocator.getInstance().buildNetworkComponent().injectApplyGps(this)
        val context = inflater.context
        applyButton = Button(context).apply {
            setText(R.string.apply_for_gps)
            setOnClickListener { onApplyClicked() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in raw pixels, not density-independent units.
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { setText(R.string.gps_dialog_string) })
            addView(applyButton)
        }
    }

    private fun onApplyClicked() {
        // Stays disabled until a failure arrives, so repeated taps don't send duplicate requests.
        applyButton.isEnabled = false
        applier.applyGps(GPS_SUPPORT_MESSAGE_ID)
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop; a result posted while stopped reaches no
        // handler here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGpsApplied(event: EventMessage) {
        // Any other message is ignored.
        when (event.message) {
            "gps_applied_success" -> {
                ToastHelper.showShortToast(getString(R.string.request_sent_successfully))
                activity?.finish()
            }
            "gps_applied_failure" -> {
                applyButton.isEnabled = true
                // Falls back to the apply label when the event carries no string message.
                ToastHelper.showShortToast(event.getObject() as? String ?: getString(R.string.apply_for_gps))
            }
        }
    }

    companion object {
        /** The support message the server files a GPS request under. */
        private const val GPS_SUPPORT_MESSAGE_ID = 1

        @JvmStatic
        fun newInstance() = ApplyGpsFragment()
    }
}
