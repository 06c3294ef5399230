/*
 * Shows an expired GPS vehicle's details: distance travelled, an expiry text, and either a renew
 * button or a "renewal requested" label. loadVehicleState reads the vehicle from the shared view
 * model. For a vehicle with GPS installed that is expired, it resets the views to a loading state,
 * sets the renewal views, starts the distance fetch and asks the data manager for the vehicle. It
 * runs from onActivityCreated and again from every onResult. EventBus events, received only
 * between onStart and onStop, update the renewal views when a renewal succeeds or when the same
 * vehicle is refreshed. All of this reads and replaces the nullable vehicle field.
 */
package app.di.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import app.cards.repository.CardRepository
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.EventLogger
import ui.base.EventAwareFragment
import app.error.AppException
import app.di2.ServiceLocator
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.core.search.inject.FeatureGate
import app.vehicle.manager.VehicleFragmentDataManager
import app.vehicle.expiry.VehicleExpiryText
import app.renewal.dialog.RenewalDialogFragment
import app.renewal.dialog.RenewalRepository
import app.renewal.exception.RenewalException
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.user.data.model.UnitModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExpiredVehicleFragment : EventAwareFragment() {

    /**
     * Any result, whatever its id or outcome, reloads the state from the shared view model.
     */
    override fun onResult(id: Long, wasSuccessful: Boolean) {
        loadVehicleState()
    }

    init {
        // The lateinit repositories below are read without checks; reading one that this injection
        // left unset throws UninitializedPropertyAccessException.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Current vehicle, replaced by loadVehicleState and by matching update events; every use of it
     * is null-guarded.
     */
    private var vehicle: Vehicle? = null

    lateinit var vehicleRenewalRepository: RenewalRepository

    lateinit var cardRepository: CardRepository

    companion object ExpiredFragmentFactory {
        fun newInstance() = ExpiredVehicleFragment()
    }

    fun fetchRenewalData() {
        val repository = vehicleRenewalRepository
        val vehId = vehicle?.uniqueId?.toLong() ?: return
        // The LiveData observer is bound to viewLifecycleOwner, so requireView inside the callback
        // runs only while the view exists.
        repository.fetchDistanceTravelled(vehId)
            .observe(viewLifecycleOwner, Observer<UnitModel> { distanceTravelled ->
                val shimmerLayout = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_details)
                // Ends the loading shimmer that hideRenewalViews started, then shows the fetched
                // distance.
                shimmerLayout.hide()
                val distanceTravelledTextView = requireView().findViewById<TextView>(R.id.tv_distance_travelled)
                distanceTravelledTextView.text = distanceTravelled.stringValueWithUnit
            })
    }

    private fun loadVehicleState() {
        vehicle = getSharedViewModel().vehicle
        // Both checks compare with true, so a null vehicle or a null flag leaves the views
        // untouched.
        if (vehicle?.isGpsInstalled == true) {
            if (vehicle?.isExpired == true) {
                // Order matters: clear to a loading state first, then updateRenewalViews shows
                // only what the status allows, then the async fetch fills in the distance.
                hideRenewalViews()
                updateRenewalViews()
                fetchRenewalData()
                vehicle?.uniqueId?.let { unique ->
                    VehicleFragmentDataManager.getCurrentInstance().getAndFetch(unique)
                }
            }
        }
    }

    private fun hideRenewalViews() {
        // Blanks the old distance and shows the shimmer, so stale values are not visible while the
        // fetch runs.
        requireView().findViewById<TextView>(R.id.tv_distance_travelled).text = ""
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_details).show()
        requireView().findViewById<TextView>(R.id.tv_renewal_requested).hide()
        requireView().findViewById<TextView>(R.id.tv_expired_since).hide()
        requireView().findViewById<TextView>(R.id.tv_renewal).hide()
    }

    fun openRenewalDialog() {
        // With no vehicle or id, neither the dialog nor the analytics event happens.
        val vehId = vehicle?.uniqueId?.toLong() ?: return
        val bundle = Bundle().apply {
            putLong("VEH_ID", vehId)
            putString("SOURCE", "VEHICLE_DETAIL")
            putString("SCREEN", getSharedViewModel().tabScreenName)
            putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
        }
        val renewalDialog = RenewalDialogFragment.newInstance(bundle)
        renewalDialog.show(childFragmentManager, "RENEWAL_DIALOG")

        // keys refers to the AnalyticsKeys object itself, and eventValue is read before
        // markExpiring runs, so the logged renewal value is the one from before that call.
        val keys = AnalyticsKeys
        val eventValue = keys.renewalEvent
        if (vehicle?.isExpiring == true) {
            keys.markExpiring()
        }
        EventLogger.logEvent(
            keys.eventName,
            AnalyticsEventBuilder().put(keys.screenKey, getSharedViewModel().tabScreenName)
                .put(keys.renewalKey, eventValue)
        )
    }

    private fun setupRenewalClickListener() {
        // Set once after the first load; later reloads keep this listener.
        requireView().findViewById<TextView>(R.id.tv_renewal).setOnClickListener {
            openRenewalDialog()
        }
    }

    private fun updateRenewalViews() {
        // A null status keeps the shimmer and hides both renewal views, then returns before the
        // expiry text is set.
        if (vehicle?.renewal_status == null) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_details).show()
            requireView().findViewById<TextView>(R.id.tv_renewal_requested).hide()
            requireView().findViewById<TextView>(R.id.tv_renewal).hide()
            return
        }

        val isFeatureEnabled = FeatureGate.getInstance()
            .isFeatureEnabled("general_vehicle_renewal")
        if (isFeatureEnabled) {
            // A renewal status of 0 means a renewal has already been requested
            val pair = requireView().findViewById<TextView>(R.id.tv_renewal)
            // Status is non-null here, so the null checks cannot change the result. For example,
            // status 0 shows only the requested label, while status 2 shows only the renew button.
            setVisibilityState(pair, vehicle?.renewal_status == null || vehicle?.renewal_status != 0, true)
            val pair2 = requireView().findViewById<TextView>(R.id.tv_renewal_requested)
            setVisibilityState(pair2, vehicle?.renewal_status != null && vehicle?.renewal_status == 0, true)
        } else {
            requireView().findViewById<TextView>(R.id.tv_renewal).hide()
            requireView().findViewById<TextView>(R.id.tv_renewal_requested).hide()
        }
        // The expiry text is shown whether the renewal feature is on or off.
        requireView().findViewById<TextView>(R.id.tv_expired_since).show()
        requireView().findViewById<TextView>(R.id.tv_expired_since).text =
            VehicleExpiryText.getExpiryText(vehicle, resources)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, because the view lookups need requireView to find a view.
        loadVehicleState()
        setupRenewalClickListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setupUI(inflater, container, R.layout.expired_layout)
    }

    /**
     * Searching has no effect on this screen.
     */
    override fun initSearch(searchView: SearchView?) {
    }

    @Subscribe
    fun onReceiveRenewalData(vehicleRenewalEvent: RenewalException) {
        // Only a success message whose payload matches this vehicle's id changes the views; the
        // payload must be a String, or the cast throws ClassCastException.
        if (vehicleRenewalEvent.message == "DETAIL_VEH_RENEWED") {
            val receivedResponse = vehicleRenewalEvent.`object` as String
            if (receivedResponse == vehicle?.uniqueId) {
                // View changes go through the main scope because EventBus by default calls
                // subscribers on the posting thread.
                MainScope().launch {
                    requireView().findViewById<TextView>(R.id.tv_renewal_requested).show()
                    requireView().findViewById<TextView>(R.id.tv_renewal).hide()
                }
            }
        }
    }

    @Subscribe
    fun onReceiveVehicleData(event: AppException) {
        CoroutineScope(Dispatchers.Main).launch {
            if (event.message == "notify_single_vehicle_updated_success") {
                // The safe cast ignores payloads that are not a Vehicle.
                val getupdatedVehicle = event.`object` as? Vehicle
                if (getupdatedVehicle != null && getupdatedVehicle.uniqueId == vehicle?.uniqueId) {
                    MainScope().launch {
                        vehicle = getupdatedVehicle
                        // The update event may arrive after the view is gone; this return keeps
                        // updateRenewalViews from calling requireView without a view.
                        if (view == null) return@launch
                        updateRenewalViews()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getQuery(): String {
        return "expired_fragment"
    }

    override fun getScreenName() = "expired_fragment"
}
