/*
 * Drives the geofence bottom sheet in both directions over the default EventBus. State changes
 * reported by the sheet's behavior become add-button show and hide messages, and incoming expand
 * and collapse messages set the sheet's state. The constructor builds the behavior before
 * registering, so bottomSheetBehavior is initialized before any subscribed event can reach it.
 * Calling unregister drops the subscription.
 */
package app.di.location.provider

import android.view.View
import android.widget.LinearLayout
import com.ixlevio.common.widget.ImprovedBottomSheetBehavior
import app.di.location.GeofenceError
import app.map.marker.DimensionUtil
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Controls the geofence bottom sheet behavior and publishes its state changes as geofence events.
 */
class BottomSheetController(private val bottomSheet: LinearLayout) {

    private lateinit var bottomSheetBehavior: ImprovedBottomSheetBehavior<LinearLayout>
    /**
     * Fixed at 230 dp, converted to pixels once when the controller is built.
     */
    private val peekHeight: Int = DimensionUtil.dpToPx(230f)

    init {
        setupBottomSheet()
        registerEventBus(this)
    }

    /**
     * Applies the peek height once the bottom sheet has been laid out.
     */
    private fun restorePeekHeight() {
        bottomSheetBehavior.setPeekHeight(peekHeight)
    }

    fun setupBottomSheet() {
        bottomSheetBehavior = ImprovedBottomSheetBehavior.from(bottomSheet)
        // Posting to the view's queue applies the peek height after the pending layout pass
        // instead of during construction.
        bottomSheet.post { restorePeekHeight() }

        bottomSheetBehavior.setBottomSheetCallback(object : ImprovedBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the two states below publish a message; every other state is ignored.
                when (newState) {
                    // collapsed
                    4 -> {
                        EventBus.getDefault().post(GeofenceError("show_add_button"))
                    }
                    // expanded
                    3 -> {
                        EventBus.getDefault().post(GeofenceError("hide_add_button"))
                    }
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

    }

    fun unregister() {
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceError) {
        // Every GeofenceError subscriber receives every message, so anything other than the two
        // cases below falls through with no effect.
        when (event.message) {
            "expand_bottomsheet" -> {
                // expanded
                bottomSheetBehavior.setState(3)
            }
            "collapse_bottomsheet" -> {
                // collapsed
                bottomSheetBehavior.setState(4)
            }
        }
    }
}
