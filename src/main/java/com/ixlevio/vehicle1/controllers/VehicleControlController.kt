/*
 * Runs a collapsible vehicle lock panel. It inflates the panel, keeps a switch in line with the
 * mobilizer status fetched through MobilizerService, and sends lock (immobilization) or unlock
 * (mobilization) requests when the user toggles the switch. Results come back later as
 * MobilizerEvent messages on EventBus, which this object receives only between its lifecycle's
 * ON_CREATE and ON_DESTROY. Each handled message fetches status again, applies fetched status, or
 * undoes the switch after a failure. While a request is in progress, a coroutine fetches status
 * every 15 seconds until a settled status stops it, and banner colour and text go to the
 * MobilityBannerListener.
 */
package com.ixlevio.vehicle1.controllers

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker2
import app.di2.ServiceLocator
import app.core.common.ui.dialog.ConfirmDialog
import app.core.common.ui.dialog.ConfirmDialogListener
import app.ui.view.hide
import app.ui.view.rotateView
import app.ui.view.setExpanded
import app.ui.view.show
import app.obbelor.MobilizerEvent
import app.obbelor.MobilizerService
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoProgressBar
import com.ixlevio.common.widget.LocoSwitchCompat
import com.ixlevio.vehicle1.immoblise.model.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class VehicleControlController(
    private val inflater: LayoutInflater,
    private val mobilityBannerListener: MobilityBannerListener
) : LifecycleObserver {
    /**
     * Set once in init; the host reads it to attach the panel, and every view lookup goes through
     * it with safe calls.
     */
    var rootView: View? = null
        private set
    /**
     * Null until setVehicleId runs. The lock and unlock requests use !! and throw if the switch is
     * toggled before then, while status fetches pass the nullable value through.
     */
    private var vehicleId: Long? = null

    /**
     * Kept so startStatusPolling can refuse to start a second loop and cancelStatusJob can stop
     * the running one.
     */
    private var mobilityJob: Job? = null

    init {
        // Fills mobilizerApiService here. It being declared below this block does no harm, because
        // a lateinit property has no initializer that could run later and overwrite it.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        // Inflated with a null parent, so layout params on the root XML element are not applied by
        // this call.
        rootView = inflater.inflate(R.layout.layout_vehicle_control, null)
        bindClickListeners()
    }

    @Inject
    lateinit var mobilizerApiService: MobilizerService

    /**
     * Checked means the user asked to lock, which needs confirmation first. Unchecked sends
     * mobilization at once and disables the switch until a result event arrives.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                showLockConfirmDialog()
            else {
                mobilizerApiService.requestMobilization(vehicleId!!)
                disableSwitch()
            }
        }

    /**
     * Switching vehicles collapses the panel and hides the switch behind the progress bar until
     * get_mobilizer_status_success arrives.
     */
    fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
        refreshViewState()
    }

    private fun refreshViewState() {
        val obbelorLayout = rootView?.findViewById<LinearLayout>(R.id.ll_obbelor)
        val visibility = obbelorLayout?.visibility
        if (visibility == View.VISIBLE)
            collapseObbelorLayout()
        showLoadingState()
        //go and ask status
        requestStatus()
    }

    /**
     * Confirming sends immobilization and disables the switch. Cancelling calls revertSwitch,
     * which flips the still-checked switch back to unchecked.
     */
    private fun showLockConfirmDialog() {
        val context = rootView?.context
        ConfirmDialog(context, rootView?.context?.getString(R.string.vehicle_lock),
            rootView?.context?.getString(R.string.veh_lock_warning),
            rootView?.context?.getString(R.string.ok_text),
            rootView?.context?.getString(R.string.cancel_text),
            object : ConfirmDialogListener {
                override fun onConfirmed() {
                    mobilizerApiService.requestImmobilization(vehicleId!!)
                    disableSwitch()
                }

                override fun onCancelled() {
                    revertSwitch()
                }
            })
    }

    //After a complete fetch of mobilization and immobilization status
    private fun applyMobilizationData(data: Data) {
        hideLoadingState()
        updateSwitchFromData(data)
        // Status 0 counts as settled: polling stops, the switch is re-enabled, and mobilized
        // chooses the banner (0 gives the blank banner, any other value gives lock active). Status
        // 2 (lock in progress) and 1 (unlock in progress) keep the switch disabled and keep
        // polling. Any other code only hides loading and syncs the switch, leaving enabled state
        // and polling as they were.
        when (data.mobilizationRequestStatus) {
            0 -> {
                cancelStatusJob()
                enableSwitch()
                if (data.mobilized == 0)
                    showUnknownState()
                else
                    showLockActive()
            }
            2 -> {
                disableSwitch()
                showLockInProgress()
                startStatusPolling()
            }
            1 -> {
                disableSwitch()
                showUnlockInProgress()
                startStatusPolling()
            }
        }
    }

    /**
     * The listener is detached while isChecked is set, so mirroring server state never fires a
     * request. The lock on/off analytics event is logged on every applied status, polls included.
     */
    private fun updateSwitchFromData(data: Data) {
        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.setOnCheckedChangeListener(
            null
        )
        if (data.mobilized != 0) {
            rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.isChecked = true
            AnalyticsTracker2.logEvent("Veh_Settings_Lock_On")
        } else {
            rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.isChecked = false
            AnalyticsTracker2.logEvent("Veh_Settings_Lock_Off")
        }
        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)
            ?.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    private fun showUnlockInProgress() {
        mobilityBannerListener.showBanner(Pair(R.color.running_color, R.string.veh_unlock_in_progress))
    }

    private fun showLockInProgress() {
        mobilityBannerListener.showBanner(Pair(R.color.light_orange, R.string.veh_lock_in_progress))
    }

    private fun showLockActive() {
        mobilityBannerListener.showBanner(Pair(R.color.errortext_red, R.string.veh_lock_active))
    }

    private fun showUnknownState() {
        // Passes -1 for both colour and text; how the banner treats that is left to the listener.
        mobilityBannerListener.showBanner(Pair(-1, -1))
    }


    private fun startStatusPolling() {
        // Each in-progress status response calls this again; without this guard every 15-second
        // poll would start another loop.
        if (mobilityJob?.isActive == true) return
        // This scope is not tied to any lifecycle, so only cancelStatusJob (on status 0 or
        // ON_DESTROY) ends the loop. It fetches at once, then every 15000 ms.
        mobilityJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                mobilizerApiService.fetchMobilizerStatus(vehicleId)
                delay(15000)
            }
        }
    }

    private fun cancelStatusJob() {
        mobilityJob?.cancel()
    }

    private fun hideLoadingState() {
        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.let { show(it) }
        rootView?.findViewById<LocoProgressBar>(R.id.progress_bar)?.let { hide(it) }
    }

    private fun showLoadingState() {
        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.let { hide(it) }
        rootView?.findViewById<LocoProgressBar>(R.id.progress_bar)?.let { show(it) }
    }

    private fun bindClickListeners() {
        rootView?.findViewById<ImageButton>(R.id.ib_expand_collapse)
            ?.setOnClickListener { onExpandCollapseToggle() }
        rootView?.findViewById<TextView>(R.id.tv_vehicle_control)
            ?.setOnClickListener { onExpandCollapseToggle() }
    }

    /**
     * The visibility of ll_obbelor is the only expanded state: INVISIBLE and GONE both count as
     * collapsed, so the toggle expands. The expand or collapse action is tracked with screen "Live
     * View".
     */
    private fun onExpandCollapseToggle() {
        val layObbelorToggle = rootView?.findViewById<LinearLayout>(R.id.ll_obbelor)
        val action: String
        if (layObbelorToggle?.visibility != View.VISIBLE) {
            expandObbelorLayout()
            action = AnalyticsEvents.expandValue()
        } else {
            collapseObbelorLayout()
            action = AnalyticsEvents.collapseValue()
        }
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.vehicleControlEvent(),
            AnalyticsEventBuilder()
                .addProperty(AnalyticsEvents.actionKey(), action)
                .addProperty(
                    AnalyticsEvents.screenKey(),
                    "Live View"
                ),
            AnalyticsTracker.Service2.FLURRY
        )

    }

    /**
     * Rotates the arrow 180 to 0, the mirror of expandObbelorLayout's 0 to 180.
     */
    private fun collapseObbelorLayout() {
        rootView?.findViewById<LinearLayout>(R.id.ll_obbelor)
            ?.let { setExpanded(it, false) }
        rootView?.findViewById<ImageButton>(R.id.ib_expand_collapse)
            ?.let { rotateView(it, 180F, 0F) }
    }

    private fun disableSwitch() {
        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.isEnabled = false
    }

    private fun enableSwitch() {
        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.isEnabled = true
    }

    /**
     * Inverts whatever the switch shows rather than restoring a stored value, so it assumes the
     * switch still shows the user's attempted change. The listener is detached so the flip sends
     * no request.
     */
    private fun revertSwitch() {
        hideLoadingState()
        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.setOnCheckedChangeListener(
            null
        )
        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.isChecked =
            rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)?.isChecked != true

        rootView?.findViewById<LocoSwitchCompat>(R.id.switch_on_off)
            ?.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    private fun expandObbelorLayout() {
        rootView?.findViewById<LinearLayout>(R.id.ll_obbelor)?.let { setExpanded(it, true) }
        rootView?.findViewById<ImageButton>(R.id.ib_expand_collapse)?.let { rotateView(it, 0F, 180F) }
    }


    //Events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMobilizerMain(event: MobilizerEvent) {
        // A successful request does not change the switch itself: it fetches status, and that
        // response shows the in-progress banner and starts polling. Failures undo the switch and
        // re-enable it, because the request path had disabled it. Other messages are ignored.
        when (event.message) {
            "on_mob_req_success" -> {
                requestStatus()
                Toast.makeText(
                    LocoApplication.e(), R.string.mob_req_sent,
                    Toast.LENGTH_LONG
                ).show()
            }
            "on_immob_req_success" -> {
                requestStatus()
                Toast.makeText(
                    LocoApplication.e(), R.string.immob_req_sent,
                    Toast.LENGTH_LONG
                ).show()

            }
            "get_mobilizer_status_success" -> {
                // The payload must be Data here; any other type throws ClassCastException.
                val mobilizerData = event.`object` as Data
                applyMobilizationData(mobilizerData)
            }

            "on_mob_req_failure" -> {
                revertSwitch()
                enableSwitch()
                // The message may be null.
                val message = event.`object` as String?
                Toast.makeText(
                    LocoApplication.e(),
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }
            "on_immob_req_failure" -> {
                revertSwitch()
                enableSwitch()
                val message = event.`object` as String?
                Toast.makeText(
                    LocoApplication.e(),
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }


        }
    }

    private fun requestStatus() {
        mobilizerApiService.fetchMobilizerStatus(vehicleId)
    }

    /**
     * Events arrive only if this object was added as an observer of a lifecycle; registering twice
     * without unregistering makes EventBus throw.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
        // Also stops polling, because the coroutine's scope would otherwise outlive the screen.
        cancelStatusJob()
    }

    /**
     * The first value of the Pair is a colour resource and the second a string resource, or -1 for
     * both to show the blank banner.
     */
    interface MobilityBannerListener {
        fun showBanner(bannerLayout: Pair<Int, Int>)
    }


}
