/*
 * Holds the state of a multi-step vehicle renewal flow and records analytics as the user moves
 * through it. The four tab tags name the steps. setupTabs builds a FragmentRegistry from those
 * tags, and until it runs, selectTab and findFragment reach no fragments. currentTab decides which
 * event onNextClicked, onConfirmClicked and navigateBack send. Each event carries getTitle(), and
 * some also carry the renew type. Callers fill contactDetails and vehicleIds, and renewVehicles
 * sends them to the renewal repository.
 */
package app.fleet.report.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import app.cards.repository.CardRepository
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.di2.ServiceLocator
import app.controller.FragmentRegistry
import app.vehicle.manager.VehicleFragmentDataManager
import app.renewal.dialog.RenewalRepository
import app.fleet.status.injection.ConfirmationFragment
import app.fleet.status.injection.ContactDetailsFragment
import app.fleet.status.injection.ExpiredVehiclesFragment
import app.fleet.status.injection.SingleVehicleFragment
import app.analytics4.EventTracker
import javax.inject.Inject

class RenewalFlowViewModel : ViewModel() {

    /**
     * Each tag keys one step in the registry, paired with the factory function that builds that
     * step's fragment.
     */
    companion object {
        private const val RENEWAL_ALL_VEH = "RENEWAL_ALL_VEH"
        private const val RENEWAL_SINGLE_VEH = "RENEWAL_SINGLE_VEH"
        private const val RENEWAL_CONTACT_DETAILS = "RENEWAL_CONTACT_DETAILS"
        private const val RENEWAL_CONFIRMATION = "RENEWAL_CONFIRMATION"

        fun vehicleListFragment(): Fragment {
            return ExpiredVehiclesFragment.Factory.create()
        }

        fun singleVehicleFragment(): Fragment {
            return SingleVehicleFragment.Factory.create()
        }

        fun contactDetailsFragment(): Fragment {
            return ContactDetailsFragment.Factory.create()
        }

        fun confirmationFragment(): Fragment {
            return ConfirmationFragment.Factory.create()
        }
    }

    /**
     * Injection sets the two lateinit repositories, so it must come before any method that uses
     * them.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Always holds one of the four tag constants when set through selectTab by the flow's own
     * tags. The analytics branches below compare against it.
     */
    var currentTab = RENEWAL_ALL_VEH
    /**
     * Stays null until setupTabs runs.
     */
    private var fragmentTabs: FragmentRegistry? = null
    /**
     * getTitle compares this with "VEHICLE_DETAIL". Any other value, including null, gives the
     * generic title.
     */
    var origin: String? = null
    var customTitle: String? = null

    @Inject
    lateinit var vehicleRenewalRepository: RenewalRepository

    @Inject
    lateinit var cardsHttpApiService: CardRepository

    /**
     * getRenewRequestType maps "RENEW_SINGLE" to the single type and any other value to the all
     * type. navigateBack separately checks for "RENEW_AGAIN".
     */
    var renewType = "RENEW_ALL"

    var vehicleIds: List<Long>? = null
    /**
     * renewVehicles destructures this as name, email, then phone number.
     */
    var contactDetails: Triple<String, String?, String?>? = null
    var counts: Pair<Int, Int>? = null
    var vehicleNumbers: String? = null


    /**
     * currentTab is updated even when the registry is null or has no fragment for the tag, so
     * later analytics follow the requested tab.
     */
    fun selectTab(position: Int, tag: String) {
        currentTab = tag
        fragmentTabs?.let { tabs ->
            tabs.findByTag(tag)?.let {
                it.showFragment(position, false)
            }
        }
    }

    /**
     * Replaces any earlier registry. Each step is registered with its tag, -1 and a lambda
     * returning its fragment.
     */
    fun setupTabs(
        childFragmentManager: FragmentManager
    ) {
        fragmentTabs = FragmentRegistry(childFragmentManager, RENEWAL_ALL_VEH)
        fragmentTabs?.register(RENEWAL_ALL_VEH, -1) { vehicleListFragment() }
        fragmentTabs?.register(RENEWAL_SINGLE_VEH, -1) { singleVehicleFragment() }
        fragmentTabs?.register(RENEWAL_CONTACT_DETAILS, -1) { contactDetailsFragment() }
        fragmentTabs?.register(RENEWAL_CONFIRMATION, -1) { confirmationFragment() }
    }

    /**
     * Only records an analytics event. On the confirmation tab it sends the confirmation event,
     * and on any other tab it sends the all-vehicles event with the renew type.
     */
    fun onNextClicked() {
        if (currentTab == RENEWAL_CONFIRMATION) {
            sendRenewalConfirmation()
        } else {
            sendRenewalAll()
        }
    }

    /**
     * Only records an analytics event: the single event on the confirmation tab, otherwise the
     * single-vehicle event with the renew type.
     */
    fun onConfirmClicked() {
        if (currentTab == RENEWAL_CONFIRMATION) {
            sendRenewalSingle()
        } else {
            sendRenewalSingleVehicle()
        }
    }

    /**
     * On the first tab, renewType "RENEW_AGAIN" sends the plain renewal event, and any other type
     * sends the renew-again event. A tag outside the four constants sends nothing.
     */
    fun navigateBack() {
        when (currentTab) {
            RENEWAL_ALL_VEH -> {
                if (renewType == "RENEW_AGAIN") {
                    sendRenewal()
                } else {
                    sendRenewalAgain()
                }
            }
            RENEWAL_SINGLE_VEH -> sendRenewal()
            RENEWAL_CONTACT_DETAILS -> sendRenewal()
            RENEWAL_CONFIRMATION -> sendRenewalContact()
        }
    }

    /**
     * A null list does nothing.
     */
    fun setSelectedVehicles(list: List<Long>?) {
        list?.let { cardsHttpApiService.getVehiclesByIds(it) }
    }

    /**
     * Returns null when either contactDetails or vehicleIds is null. Otherwise the contact value
     * is passed as phoneNumber.
     */
    fun renewVehicles(): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>>? {
        contactDetails?.let { (name, email, contact) ->
            vehicleIds?.let {
                return vehicleRenewalRepository.sendRenewalRequest(name, phoneNumber = contact, email = email, vehicleIds = it)
            }
        }
        return null
    }

    /**
     * Joins the numbers of vehicles found for the map keys. For keys a, b, c where b is not found,
     * the result is "N1, N3". The comma goes in only once the builder has text, so an unknown
     * first vehicle leaves no leading separator. An empty map gives "", not null.
     */
    fun updateVehicleNumbers(selectedVehicles: LinkedHashMap<String, String>?) {
        if (selectedVehicles == null) {
            vehicleNumbers = null
        } else {
            val stringBuilder = StringBuilder()
            selectedVehicles.keys.forEach {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(", ")
                }

                val vehicle = VehicleFragmentDataManager.getCurrentInstance().findVehicle(it)
                vehicle?.vehicleNumber?.let { number ->
                    stringBuilder.append(number)
                }
            }
            vehicleNumbers = stringBuilder.toString()
        }
    }

    /**
     * Returns the repository's LiveData directly, with no caching here.
     */
    fun getExpiredVehicles(): LiveData<ExpiredExpiringVehicleListModel> = vehicleRenewalRepository.fetchPendingRenewals()

    /**
     * Running inside AnalyticsKeys lets its event and key functions be called without
     * qualification.
     */
    fun sendRenewal() {
        AnalyticsKeys.run {
            EventTracker.trackEvent(
                renewalEvent(),
                getTitle(),
                AnalyticsEventBuilder().put(renewTypeKey(), getRenewRequestType())
            )
        }
    }

    /**
     * Unlike the all, again and single-vehicle events, this one and the next two carry only the
     * title.
     */
    fun sendRenewalConfirmation() {
        AnalyticsKeys.run {
            EventTracker.trackEvent(
                renewalConfirmationEvent(),
                getTitle()
            )
        }
    }

    fun sendRenewalSingle() {
        AnalyticsKeys.run {
            EventTracker.trackEvent(
                renewalSingleEvent(),
                getTitle()
            )
        }
    }

    fun sendRenewalContact() {
        AnalyticsKeys.run {
            EventTracker.trackEvent(
                renewalContactEvent(),
                getTitle()
            )
        }
    }

    fun sendRenewalSingleVehicle() {
        AnalyticsKeys.run {
            EventTracker.trackEvent(
                renewalSingleVehicleEvent(),
                getTitle(),
                AnalyticsEventBuilder().put(renewTypeKey(), getRenewRequestType())
            )
        }
    }

    fun sendRenewalAll() {
        AnalyticsKeys.run {
            EventTracker.trackEvent(
                renewalAllEvent(),
                getTitle(),
                AnalyticsEventBuilder().put(renewTypeKey(), getRenewRequestType())
            )
        }
    }

    fun sendRenewalAgain() {
        AnalyticsKeys.run {
            EventTracker.trackEvent(
                renewalAgainEvent(),
                getTitle(),
                AnalyticsEventBuilder().put(renewTypeKey(), getRenewRequestType())
            )
        }
    }

    /**
     * Returns null before setupTabs runs or when no fragment has that tag.
     */
    fun findFragment(tag: String): Fragment? {
        return fragmentTabs?.fragmentManager?.findFragmentByTag(tag)
    }

    fun getRenewRequestType(): String {
        return when (renewType) {
            "RENEW_SINGLE" ->
                AnalyticsKeys.singleRenewType()

            else ->
                AnalyticsKeys.allRenewType()
        }
    }

    /**
     * With origin "VEHICLE_DETAIL" and a null customTitle, this gives "Vehicle Detail". Any other
     * origin gives "Vehicles", so the nullable return is never null.
     */
    fun getTitle(): String? {
        return if (origin == "VEHICLE_DETAIL")
            customTitle ?: "Vehicle Detail"
        else
            "Vehicles"
    }
}
