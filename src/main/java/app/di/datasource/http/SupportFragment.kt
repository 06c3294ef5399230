/*
 * Hosts the help desk screen and wires its controller into the fragment lifecycle. setupController
 * registers for EventBus and runs injection. onCreateView inflates the binding, and
 * onActivityCreated builds the phone controller and SupportFragmentController on top of it.
 * onDestroyView unregisters both. The controller's call event reaches this fragment, which opens
 * the dialer. onStart and onStop bracket the visible time that is logged as screen time.
 */
package app.di.datasource.http

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.di.datasource.SupportFragmentController
import app.ui.binding.FragmentSupportBinding
import support.event.SupportEvent
import ui.base.BaseLegacyFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SupportFragment : BaseLegacyFragment() {

    /**
     * Null until onActivityCreated; it is handed to the controller there.
     */
    private var phoneController: PhoneNumberController? = null
    private lateinit var supportFragmentController: SupportFragmentController
    /**
     * Reset on every onStart, so each onStop logs only the most recent visible span.
     */
    private var openedAtMillis: Long = 0
    override fun getScreenName(): String {
        return "Profile_HelpDesk"
    }

    /**
     * Search expand and collapse do nothing; the search item is hidden in onPrepareOptionsMenu.
     */
    override fun onMenuItemActionExpand() {

    }

    override fun onMenuItemActionCollapse() {

    }

    override fun initSearch(searchView: SearchView) {
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the verify-driver and search items that the shared menu would otherwise show on
        // this screen.
        menu.findItem(R.id.verify_driver).setVisible(false)
        menu.findItem(R.id.action_search).isVisible = (false)
    }

    override fun setupComponent() {
        // Enables onCreateOptionsMenu and onPrepareOptionsMenu for this fragment before the inject
        // call.
        setHasOptionsMenu(true)
        ServiceLocator
                .getInstance()
                .provideStatusRepository()
                .inject(this)
    }

    /**
     * Reads binding, so it is valid only after onCreateView has assigned it.
     */
    override fun getBindingRootView(): View = binding.root

    private lateinit var binding: FragmentSupportBinding
    /**
     * Used only when a call event arrives; it must be set before then, or the lateinit access
     * throws.
     */
    lateinit var activityNavigator: Navigator

    override fun setupController(rootView: View) {
        // Registers for the call event; onDestroyView unregisters it together with the controller.
        EventBus.getDefault().register(this)
        setupComponent()
        setTitle(getString(R.string.helpdesk_title))
    }

    override fun onStart() {
        super.onStart()
        openedAtMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        sendScreenTime()
    }

    private fun sendScreenTime() {
        // Elapsed time since the last onStart, e.g. a start at 1000 ms and a stop at 6000 ms logs
        // 5000.
        val timeSpent: Long = System.currentTimeMillis() - openedAtMillis
        EventLogger.trackEventWithProps(AnalyticsKeys.screenTimeEvent(),
                AnalyticsTracker.getSessionId(),
                AnalyticsEventBuilder().addProperty(AnalyticsKeys.timeSpentKey(),
                        timeSpent))
        // The event is logged under the current session id first; only later events carry the
        // "Helpdesk" id.
        AnalyticsTracker.setSessionId("Helpdesk")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        phoneController = PhoneNumberController(childFragmentManager,
                null, null,
                R.string.enter_phone_number, binding.clDriverPhoneNo.root)
                .apply {
                    // Ties the phone controller to this fragment's lifecycle.
                    lifecycle.addObserver(this)
                }
        // Built after binding exists; initProgressDialog follows at once, so the dialog is set
        // before any submit or result event.
        supportFragmentController = SupportFragmentController(binding, phoneController)
        supportFragmentController.initProgressDialog(requireContext())
    }

    companion object {
        fun newInstance(): SupportFragment {
            return SupportFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before setupUI, because getBindingRootView reads binding.
        binding = FragmentSupportBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.fragment_support)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(supportEventBUs: SupportEvent) {
        if (supportEventBUs.message == SupportEvent.makeACallMessage) {
            // Dials the number stored in the ixlevio_phone_number string resource.
            activityNavigator.openDialer(requireActivity(), requireContext().getString(R.string.ixlevio_phone_number))
        }
    }

    override fun onDestroyView() {
        // Undoes both registrations, the controller's from its init and this fragment's from
        // setupController.
        supportFragmentController.unregisterEvents()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info_tnc, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            Navigator.openTermsOfService(requireContext())
        }
        // Returns true for every item, so all selections are reported as handled, not only
        // action_info.
        return true
    }

    override fun onPause() {
        // Hides the keyboard before the fragment pauses.
        supportFragmentController.hideKeyboard()
        super.onPause()
    }

}
