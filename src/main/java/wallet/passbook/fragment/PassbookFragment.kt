/*
 * Shows one of three wallet passbooks, chosen by an integer type in the arguments: 0 is fuel, 1 is
 * prepaid and 2 is Yes wallet. The type drives the title, the screen name, an open event and which
 * controller is built. The controller gets the binding and observes the fragment's lifecycle until
 * the view is destroyed. While started, the fragment listens on EventBus for requests to open
 * vehicle selection, and when it stops it reports Yes wallet session time. Activity results go on
 * to child fragments, and a granted permission is rebroadcast as an event.
 */
package wallet.passbook.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.data.factory.Navigator
import app.errors.MessageException
import app.ui.binding.WalletPassbookBinding
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.network.ConnectionUtils
import com.ixlevio.R
import app.map.marker.ToastHelper
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.wallet.fragment.BasePassbookController
import com.ixlevio.wallet.fragment.WalletPassbookController
import com.ixlevio.wallet.fragment.YesWalletController
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseLegacyFragment
import wallet.analytics.WalletAnalytics
import wallet.error.WalletException

class PassbookFragment : BaseLegacyFragment() {

    companion object {
        /**
         * The response is stored only when given, and only the type-2 controller reads it back.
         */
        fun newInstance(type: Int, pgCheckStatusResponse: PgCheckStatusResponse?): PassbookFragment {
            val bundle = Bundle()
            bundle.putInt(TYPE_KEY, type)
            if (pgCheckStatusResponse != null) {
                bundle.putParcelable("PG_RESPONSE_OBJ", pgCheckStatusResponse)
            }
            return PassbookFragment().apply { arguments = bundle }
        }
        private const val TYPE_KEY = "type"
    }

    private lateinit var binding: WalletPassbookBinding
    /**
     * Rewritten from the arguments by getScreenName and updateTitle. It is null when the arguments
     * are missing, which makes refreshData do nothing.
     */
    private var passbookType: Int? = 0
    /**
     * Set in onStart and read in onStop to measure how long the screen stayed started.
     */
    private var startTime: Long = 0L
    val walletHelper = Navigator()
    private var controller: BasePassbookController? = null

    /**
     * Uses binding, so it must run after onCreateView has inflated it. With no arguments, no
     * controller is created. getInt gives 0 when the type is missing, so a missing type falls back
     * to the fuel passbook controller.
     */
    override fun setupController(view: View) {
        updateTitle()
        arguments?.apply {
            val type = getInt(TYPE_KEY)
            logPassbookOpen(type)
            controller = if (type == 2) {
                val pgCheckStatusResponse =
                        getParcelable<PgCheckStatusResponse?>("PG_RESPONSE_OBJ")
                YesWalletController(binding, type, childFragmentManager, this@PassbookFragment, pgCheckStatusResponse)
            } else {
                WalletPassbookController(binding, type)
            }
            // Registered so the controller follows the lifecycle; onDestroyView undoes this.
            controller?.let { lifecycle.addObserver(it) }
        }

        super.setupController(view)
    }

    override fun initSearch(searchView: SearchView) {
        // IGNORE
    }

    override fun onMenuItemActionExpand() {
        // IGNORE
    }

    override fun getBindingRootView() = binding.root

    /**
     * Also refreshes passbookType as a side effect, and types other than 0 to 2 have no screen
     * name.
     */
    override fun getScreenName(): String? {
        passbookType = arguments?.getInt(TYPE_KEY)
        return when (passbookType) {
            0 -> "Fuel_wallet_passbook"
            1 -> "Prepaid_wallet_passbook"
            2 -> "Yes_wallet_passbook"
            else -> return null
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WalletPassbookBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_wallet_passbook)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards each result to every child fragment, so a child that started the request can
        // receive it.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val datePickerFrag = childFragmentManager.findFragmentById(R.id.date_time_picker)
        // Tags the embedded picker, when present, as serving the wallet passbook report.
        if (datePickerFrag is DatePickerFragment) {
            datePickerFrag.setSelectedReport(DatePickerFragment.ReportTab.WALLET_PASSBOOK)
        }
    }

    /**
     * Drops the controller reference together with the view, since it holds the binding. The
     * controller stops observing this fragment and is released here, because once removed it no
     * longer gets the lifecycle's ON_DESTROY.
     */
    override fun onDestroyView() {
        controller?.let {
            lifecycle.removeObserver(it)
            it.release()
        }
        controller = null
        super.onDestroyView()
    }


    /**
     * Delivered on the main thread, and only between onStart and onStop while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDashboardEvent(dashboardEventBus: MessageException) {
        if (dashboardEventBus.message == "open_vehicle_selection_activity") {
            // A safe cast, so a missing or foreign object opens vehicle selection with null
            // arguments.
            val bundle = dashboardEventBus.`object` as? SelectionModel
            walletHelper.openVehicleSelection(requireActivity(), bundle?.selectedVehicleList, bundle?.isAllSelected)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1003) {
            // An empty result, as after a cancelled request, posts nothing. A grant is broadcast
            // as a WalletException event.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(WalletException("permission_success_download"))
            }
        }
    }

    private fun updateTitle() {
        var title: String = getString(R.string.passbook)
        passbookType = arguments?.getInt(TYPE_KEY)
        // Other types keep the generic passbook title.
        when (passbookType) {
            0 -> title = getString(R.string.fuel_wall_pass)
            1 -> title = getString(R.string.ppd_wall_ppd)
            2 -> title = getString(R.string.yes_wallet_passbook)
        }
        setTitle(title)
    }

    private fun logPassbookOpen(type: Int) {
        // The event name for the type is logged as the selected filter value, and unknown types
        // send null.
        val event = when (type) {
            0 -> AnalyticsEvents.fuelPassbookEvent()
            1 -> AnalyticsEvents.prepaidPassbookEvent()
            2 -> AnalyticsEvents.yesPassbookOpenEvent()
            else -> null
        }
        WalletAnalytics.logFilterSelected(event)
    }

    fun refreshData() {
        // The Elvis return skips the call until passbookType is known.
        val type: Int = passbookType ?: return
        if (ConnectionUtils.isNetworkAvailable()) {
            walletHelper.openLoadMoneyRequest(activity, type)
        } else {
            ToastHelper.showShortToastRes(R.string.no_internet)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregisterEventBus in onStop, so the subscriber is live only while the
        // fragment is started.
        registerEventBus(this)
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
        reportSessionTime()
    }

    private fun reportSessionTime() {
        // Milliseconds since onStart: started at 10,000 and stopped at 25,000 gives 15,000.
        val timeInBackground = System.currentTimeMillis() - startTime
        // Only the Yes wallet passbook reports this. The current session id is logged with the
        // event and then set to a fixed label.
        if (passbookType == 2) {
            EventLogger.trackEventWithProps(AnalyticsEvents.yesPassbookSessionEvent(), AnalyticsTracker.getSessionId(), AnalyticsEventBuilder()
                    .putLong(AnalyticsEvents.sessionTimeKey(), (timeInBackground)))
            AnalyticsTracker.setSessionId("Yes Wallet Passbook")
        }
    }
}
