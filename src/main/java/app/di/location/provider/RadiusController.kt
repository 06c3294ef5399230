/*
 * Keeps a geofence radius in step between a numeric text field and a seek bar in the
 * create-geofence layout, and broadcasts each accepted value on the default EventBus. Typed text
 * is parsed and range-checked by the text watcher; seek bar moves are debounced through a Handler
 * and mapped to a radius. Both paths end in setRadius, which detaches both listeners while it
 * rewrites the text and progress, so neither write comes back as fresh input.
 */
package app.di.location.provider

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.SeekBar
import app.analytics3.AnalyticsTracker2
import app.di.location.GeofenceError
import app.map.marker.ToastHelper
import app.ui.binding.CreateGeofenceBinding
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus

class RadiusController(private val binding: CreateGeofenceBinding) {

    /**
     * Current radius in the same units as the text field. It starts at 50 until the first
     * setRadius call.
     */
    private var radius = 50
    private val handler = Handler()
    /**
     * Set only after a debounced progress update has run. cancelPending removes it from the
     * handler if it is still queued.
     */
    private var pendingRunnable: Runnable? = null

    fun getBinding(): CreateGeofenceBinding = binding

    fun getRadius(): Int = radius

    fun cancelPending() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            p0: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            p0: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Empty text is ignored. Text that is not an Int is caught below and leaves radius
        // unchanged. Example: typing "20000" calls correctInput, which shows a toast and puts
        // "20000" back, and then setRadius(10000) replaces the text with "10000".
        override fun afterTextChanged(editable: Editable) {
            if (editable.isNotEmpty()) {
                try {
                    val radius = Integer.parseInt(editable.toString())
                    when {
                        radius in MIN_RADIUS..MAX_RADIUS -> setRadius(
                            Integer.parseInt(
                                editable.toString()
                            )
                        )
                        // Below the minimum, correctInput shows a toast and keeps the typed value.
                        // No clamping step follows here.
                        radius < MIN_RADIUS -> {
                            correctInput(editable, radius)
                        }
                        radius > MAX_RADIUS -> {
                            correctInput(editable, radius)
                            setRadius(MAX_RADIUS)
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private inner class SeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            // Debounce: only the last progress value within the delay is applied
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(ProgressUpdater(progress), 18)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            AnalyticsTracker2.trackEvent(SEEK_SOURCE)
        }

        inner class ProgressUpdater(private val progress: Int) : Runnable {
            override fun run() {
                // Maps the seek position to a radius. With STEP 1 and MIN_RADIUS 10, progress 40
                // gives 50.
                setRadius(progress * STEP + MIN_RADIUS)
                pendingRunnable = this
            }
        }
    }

    private val seekListener = SeekListener()

    /**
     * textWatcher and seekListener are declared above this block, so property initialisation has
     * already made them non-null by the time they are attached.
     */
    init {
        attachSeekListener()
        attachTextWatcher()
    }

    /**
     * Both listeners are removed before setText and setSeekProgress and re-added afterwards.
     * Without this, each write would fire the other listener and start a feedback loop. The seek
     * position is the inverse of ProgressUpdater's mapping: radius 50 gives progress (50 - 10) / 1
     * = 40.
     */
    fun setRadius(newRadius: Int) {
        radius = newRadius
        val radiusValueTextView = binding.radiusValue
        binding.radiusSeekBar.setOnSeekBarChangeListener(null)
        radiusValueTextView.removeTextChangedListener(textWatcher)
        radiusValueTextView.setText(newRadius.toString())
        radiusValueTextView.setSelection(newRadius.toString().length)
        setSeekProgress(((newRadius - MIN_RADIUS) / STEP))
        EventBus.getDefault().post(GeofenceError("on_circle_radius_change", getRadius()))
        binding.radiusSeekBar.setOnSeekBarChangeListener(seekListener)
        radiusValueTextView.addTextChangedListener(textWatcher)
    }

    /**
     * setRadius rewrites the field with the radius's own text. The block below then restores the
     * user's raw text with the watcher detached, with the cursor at its end.
     */
    private fun correctInput(
        editable: Editable, radius: Int
    ) {
        ToastHelper.showShortToast(
            binding.root.context.getString(R.string.enter_value_between_10_50)
        )
        setRadius(radius)
        with(binding.radiusValue) {
            removeTextChangedListener(textWatcher)
            setText(editable.toString())
            setSelection(editable.length)
            addTextChangedListener(textWatcher)
        }
    }

    fun setSeekProgress(progress: Int) {
        binding.radiusSeekBar.progress = progress
    }

    fun attachTextWatcher() {
        binding.radiusValue.addTextChangedListener(textWatcher)
    }

    private fun attachSeekListener() {
        binding.radiusSeekBar.setOnSeekBarChangeListener(seekListener)
    }

    companion object {
        private const val MIN_RADIUS = 10
        private const val MAX_RADIUS = 10000
        private const val STEP = 1
        private const val SEEK_SOURCE = "Geofence_Create_Seekbar"
    }
}
