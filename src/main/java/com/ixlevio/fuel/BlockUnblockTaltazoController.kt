/*
 * State flows through the cached tag in TaltaZoDataManager and the event bus: init wires the two
 * buttons, registers and sets the label from the cache. A block or unblock message, the confirmed
 * choice, starts the request with the button disabled, and success triggers a fresh fetch of the
 * tag. The single-tag update re-enables the button and relabels it, while a failure re-enables it
 * with an error toast. release unregisters.
 */
package com.ixlevio.fuel

import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentManager
import app.data.factory.Navigator
import app.di.network.session.LimitEvent
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.taltazo.ui.BlockUnblockDialog
import app.taltazo.ui.BlockedStatusPredicate
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import com.ixlevio.taltazo.TaltazoHttpApiService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The block / unblock button of a toll tag's detail page. The button asks first (BlockUnblockDialog);
 * a confirmed change is sent, and after the server accepts it the tag is fetched again, and the
 * button follows the tag's status once the update arrives. A cancelled one sends nothing.
 * The page's limit button opens the tag's spend limit.
 */
class BlockUnblockTaltazoController(
    private val view: View?,
    private val taltazoId: String?,
    private val fragmentManager: FragmentManager
) {

    /**
     * Set by the injection in the init block before any click can use it.
     */
    lateinit var navigator: Navigator
    lateinit var apiService: TaltazoHttpApiService

    private var button: Button? = null

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectBlockUnblockTaltazo(this)
    }

    fun init() {
        button = view?.findViewById(R.id.taltazo_block_toggle)
        button?.setOnClickListener { toggle() }
        view?.findViewById<Button>(R.id.taltazo_limit)?.setOnClickListener { openLimit() }
        EventBus.getDefault().register(this)
        refresh()
    }

    /**
     * Reads the cached tag on each call, so the answer follows the latest update; a null id passes
     * null to the predicate.
     */
    private fun isBlocked(): Boolean =
        BlockedStatusPredicate().matches(taltazoId?.let { TaltaZoDataManager.getInstance().getItemFromId(it) })

    /** Shows the action the tag allows now: unblock a blocked tag, block any other. */
    fun refresh() {
        button?.setText(if (isBlocked()) R.string.unblock_taltazo else R.string.block_taltazo)
    }

    private fun toggle() {
        // Does nothing for a missing id or a tag absent from the cache.
        val taltazo = taltazoId?.let { TaltaZoDataManager.getInstance().getItemFromId(it) } ?: return
        val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(taltazo.assignedTo)
        // Mode 1 asks to unblock and 0 to block; a tag with no known vehicle shows an empty
        // number.
        BlockUnblockDialog.newInstance(if (isBlocked()) 1 else 0, vehicle?.vehicleNumber ?: "")
            .show(fragmentManager, "block_unblock_taltazo_dialog")
    }

    /** A blocked tag can't get a limit (the page shows why); a tag with one opens it, any other creates one. */
    private fun openLimit() {
        val limit = taltazoId?.let { TaltaZoDataManager.getInstance().getItemFromId(it) }?.limit
        when {
            isBlocked() -> EventBus.getDefault().post(LimitEvent("CREATE_LIMIT_DIALOG"))
            // An existing limit wins over creating a new one.
            limit != null -> navigator.openActiveLimit(view?.context, limit, taltazoId, 0)
            else -> navigator.openCreateLimit(view?.context, taltazoId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaltazoEvent(event: TaltazoManagerNotifier) {
        when (event.message) {
            "block_taltazo", "unblock_taltazo" -> taltazoId?.let {
                // The button stays disabled until a failure or the tag's refreshed data arrives.
                button?.isEnabled = false
                // On success the tag is fetched again rather than the label being flipped, so the
                // label comes from the server's answer.
                if (event.message == "block_taltazo") apiService.blockTaltazo(it) else apiService.unblockTaltazo(it)
            }
            "taltazo_block_success", "taltazo_unblock_success" -> taltazoId?.let { apiService.getTaltazoInfoDetail(it) }
            "taltazo_block_failure", "taltazo_unblock_failure" -> {
                button?.isEnabled = true
                ToastHelper.showShortToast(view?.context?.getString(R.string.error_message))
            }
            "notify_single_taltazo_updated_success" -> {
                // Any single-tag update re-enables the button and relabels it from the cache.
                button?.isEnabled = true
                refresh()
            }
        }
    }

    fun release() {
        // Checks registration first, so calling it twice or before init does not throw.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
