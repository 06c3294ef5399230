package com.ixlevio.fuel

import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentManager
import app.data.factory.Navigator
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
 */
class BlockUnblockTaltazoController(
    private val view: View?,
    private val taltazoId: String?,
    private val fragmentManager: FragmentManager
) {

    lateinit var navigator: Navigator
    lateinit var apiService: TaltazoHttpApiService

    private var button: Button? = null

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectBlockUnblockTaltazo(this)
    }

    fun init() {
        button = view?.findViewById(R.id.taltazo_block_toggle)
        button?.setOnClickListener { toggle() }
        EventBus.getDefault().register(this)
        refresh()
    }

    private fun isBlocked(): Boolean =
        BlockedStatusPredicate().matches(taltazoId?.let { TaltaZoDataManager.getInstance().getItemFromId(it) })

    /** Shows the action the tag allows now: unblock a blocked tag, block any other. */
    fun refresh() {
        button?.setText(if (isBlocked()) R.string.unblock_taltazo else R.string.block_taltazo)
    }

    private fun toggle() {
        val taltazo = taltazoId?.let { TaltaZoDataManager.getInstance().getItemFromId(it) } ?: return
        val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(taltazo.assignedTo)
        BlockUnblockDialog.newInstance(if (isBlocked()) 1 else 0, vehicle?.vehicleNumber ?: "")
            .show(fragmentManager, "block_unblock_taltazo_dialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaltazoEvent(event: TaltazoManagerNotifier) {
        when (event.message) {
            "block_taltazo", "unblock_taltazo" -> taltazoId?.let {
                button?.isEnabled = false
                if (event.message == "block_taltazo") apiService.blockTaltazo(it) else apiService.unblockTaltazo(it)
            }
            "taltazo_block_success", "taltazo_unblock_success" -> taltazoId?.let { apiService.getTaltazoInfoDetail(it) }
            "taltazo_block_failure", "taltazo_unblock_failure" -> {
                button?.isEnabled = true
                ToastHelper.showShortToast(view?.context?.getString(R.string.error_message))
            }
            "notify_single_taltazo_updated_success" -> {
                button?.isEnabled = true
                refresh()
            }
        }
    }

    fun release() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
