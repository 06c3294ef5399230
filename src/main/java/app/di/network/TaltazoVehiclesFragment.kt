/*
 * Hosts a TaltazoRequestController built on the inflated view. It finishes its activity when a
 * TaltazoManagerNotifier carrying "close_bulk_request_fragment" arrives. The fragment and the
 * controller both subscribe to EventBus only between onStart and onStop.
 */
package app.di.network

import android.view.View
import app.card.TaltazoRequestController
import ui.base.BaseFragment
import com.ixlevio.R
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaltazoVehiclesFragment : BaseFragment() {


    lateinit var addVehiclesForTaltazoRequestController: TaltazoRequestController


    override fun getScreenName(): String {
        return javaClass.name
    }

    override fun setViewId(): Int {
        return R.layout.fragment_add_vehicles_for_taltazo_req
    }

    override fun setupComponents() {

    }

    override fun bindButterKnife(view: View?) = Unit

    override fun onFragmentViewInflated() {
        // onStart and onStop use the controller unconditionally, so they assume this branch ran.
        if (isSafe()) {
            addVehiclesForTaltazoRequestController =
                TaltazoRequestController(view!!, childFragmentManager, context!!)
        }
    }

    /**
     * Delivered on the main thread, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun on(event: TaltazoManagerNotifier) {
        if (event.message == "close_bulk_request_fragment")
            activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        addVehiclesForTaltazoRequestController.registerBus()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        addVehiclesForTaltazoRequestController.unregisterBus()
    }

    companion object Factory {
        fun newInstance(): TaltazoVehiclesFragment = TaltazoVehiclesFragment()
    }

}
