/*
 * Holds the state of a tabbed vehicle detail screen: the selected tab, the vehicle id, the created
 * tab fragments and the timing used for analytics. Tab keys such as "History" or "no_gps_fragment"
 * link tabNames, the factories registered in setupTabs and the lookups in fragments, so a key must
 * match in all three. selectedTabId holds a view resource id and decides the toolbar title, the
 * screen name and the analytics event. trackScreenView measures the time since its previous call
 * through lastTrackedTime and stores the current screen as the analytics session id, which the
 * next call reuses when the tab matches no known id.
 */
package app.vehicle.icon.injection

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.fuel.NoGpsFragment
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.notification.InAppNotifEvents
import com.simplytracking1.R
import androidx.lifecycle.MutableLiveData
import app.controller.FragmentRegistry
import app.common.SingleLiveEvent
import app.map.marker.MapUtils
import app.analytics2.UserExperiorTracker
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.analytics4.EventTracker
import app.core.search.inject.InAppNotifState
import app.vehicle.manager.VehicleFragmentDataManager
import app.location.inject.LocationFragment
import reports.vehicle.VehicleReportsFragment
import app.documents.VehicleDocumentFragment
import f.k.reminder.fragment.ReminderFragment
import app.vehicle.history.VehicleHistoryFragment
import app.di.wallet.ExpiredVehicleFragment

class VehicleDetailViewModel : ViewModel() {

    /**
     * Small integer keys of tabNames, unrelated to the resource ids held in selectedTabId.
     */
    val historyTabId  = 1
    val reportsTabId  = 2
    val reminderTabId = 3
    val documentsTabId= 4
    val noGpsTabId    = 5
    val expiredTabId  = 6

    /**
     * Starts on the location id from the imported R class, while the other tabs are compared
     * against com.ixlevio.R ids.
     */
    var selectedTabId = R.id.location
    /**
     * The chosen tab's key, one of the tabNames values. When it is null, setupTabs starts on the
     * location key.
     */
    var selectedTabKey: String? = null
    var tabManager: FragmentRegistry? = null

    var currentTabName   = "location_fragment"
    var currentScreenName= "location_fragment"
    var locationTabIndex = 0
    /**
     * Epoch milliseconds of the last trackScreenView call. It is 0 before the first call, so the
     * first time spent equals the current epoch time.
     */
    var lastTrackedTime  = 0L

    private val vehicleIdLiveData = MutableLiveData<Long>()

    val vehicleIdUpdates: LiveData<Long>
        get() = vehicleIdLiveData

    companion object {
        private const val LOCATION_KEY = "location_fragment"
    }

    val tabScreenName: String
        get() = when (selectedTabId) {
            com.ixlevio.R.id.history    -> "History"
            com.ixlevio.R.id.reminder   -> "Reminder"
            com.ixlevio.R.id.documents  -> "Documents"
            com.ixlevio.R.id.reports    -> "Reports"
            else -> "Live View"
        }

    val vehicleNumber: String
        get() = VehicleFragmentDataManager.getCurrentInstance()
            .getVehicleById(vehicleIdLiveData.value)?.vehicleNumber ?: ""

    val vehicle: Vehicle?
        get() = VehicleFragmentDataManager.getCurrentInstance()
            .getVehicleById(vehicleIdLiveData.value)

    val vehicleId: Long
        get() = vehicleIdLiveData.value ?: 0L

    /**
     * Built once at construction using locationTabIndex's value at that moment (0). Later changes
     * to that field do not update the map.
     */
    val tabNames = hashMapOf<Int, String>().apply {
        put(locationTabIndex,  "location_fragment")
        put(historyTabId,      "History")
        put(reportsTabId,      "Reports")
        put(reminderTabId,     "Reminder")
        put(documentsTabId,    "Documents")
        put(noGpsTabId,        "no_gps_fragment")
        put(expiredTabId,      "expired_fragment")
    }

    /**
     * Keyed by the same strings used in setupTabs. Every lookup below uses a safe cast, so a
     * missing entry or a wrong type makes the call do nothing.
     */
    val fragments = HashMap<String, Fragment>()

    val visibilityEvent = SingleLiveEvent<Boolean>()
    private val titleEvent = SingleLiveEvent<String>()

    val titleUpdates: LiveData<String>
        get() = titleEvent

    private val tabIndexResolver = MapUtils()

    /**
     * Reverse lookup from key to index: "Reports" gives 2. When the lookup yields null, the result
     * falls back to noGpsTabId, which is 5.
     */
    fun resolveTabId(): Int =
        tabIndexResolver.findKeyByValue(tabNames, selectedTabKey) ?: noGpsTabId

    fun setVehicleId(id: Long) {
        vehicleIdLiveData.value = id
    }

    fun setupTabs(fm: FragmentManager, intent: Intent) {
        // Each factory lambda reads vehicleId only when the registry invokes it, so a tab built
        // before setVehicleId receives 0.
        tabManager = FragmentRegistry(fm, selectedTabKey ?: LOCATION_KEY).apply {
            register(LOCATION_KEY, 1) { LocationFragment.newInstance() }
            register("no_gps_fragment", 1) { NoGpsFragment.newInstance(vehicleId) }
            register("expired_fragment", 1) { ExpiredVehicleFragment.ExpiredFragmentFactory.newInstance() }
            register("Reports", 1) { VehicleReportsFragment.newInstance(vehicleId) }
            register("Documents", 1) { VehicleDocumentFragment.newInstance(vehicleId) }
            register("Reminder", 1) { ReminderFragment.newInstance(vehicleId) }
            register("History", 1) { VehicleHistoryFragment.FACTORY.newInstance(vehicleId) }
        }
    }

    fun updateToolbarTitle() {
        val title = when (selectedTabId) {
            com.ixlevio.R.id.history   -> "History"
            // Uses the reports fragment's controller title, falling back to the default report
            // name when the fragment is absent or the title is null.
            com.ixlevio.R.id.reports   -> (fragments["Reports"] as? VehicleReportsFragment)
                ?.getControllerTitle()
                ?: AnalyticsKeys.defaultReportName()
            com.ixlevio.R.id.documents -> "Documents"
            com.ixlevio.R.id.reminder  -> "Reminder"
            else           -> "Live View"
        }
        // The computed title goes only to UserExperiorTracker.startScreen.
        UserExperiorTracker.startScreen(title)
    }

    fun trackScreenView() {
        val keys: AnalyticsKeys = AnalyticsKeys
        // Starts as the previous session id, which is kept as the screen name only in the else
        // branch.
        var screenCurrent = AnalyticsTracker.getSessionId()
        val eventPropBuilder = AnalyticsEventBuilder()
        val userActionEvent: String
        val shouldShowNotif: Boolean

        // Each known tab sets its screen name and event, and checks notification eligibility with
        // its own screen code. The location tab also sends the passbook duration.
        when (selectedTabId) {
            com.ixlevio.R.id.reports -> {
                screenCurrent = "Reports"
                var score3 = keys.defaultReportName()
                val reportsFragment = fragments["Reports"] as? VehicleReportsFragment
                reportsFragment?.getControllerTitle()?.let { score3 = it }
                eventPropBuilder.putString(keys.reportNameKey(), score3)
                userActionEvent = keys.reportsTabEvent()
                shouldShowNotif = InAppNotifState.isEligibleForScreen(5)
            }
            com.ixlevio.R.id.documents -> {
                screenCurrent = "Documents"
                userActionEvent = keys.documentsTabEvent()
                shouldShowNotif = InAppNotifState.isEligibleForScreen(8)
            }
            com.ixlevio.R.id.reminder -> {
                screenCurrent = "Reminder"
                userActionEvent = keys.reminderTabEvent()
                shouldShowNotif = InAppNotifState.isEligibleForScreen(7)
            }
            com.ixlevio.R.id.history -> {
                screenCurrent = "History"
                userActionEvent = keys.historyTabEvent()
                shouldShowNotif = InAppNotifState.isEligibleForScreen(6)
            }
            R.id.location -> {
                screenCurrent = "Live View"
                userActionEvent = keys.liveViewTabEvent()
                shouldShowNotif = InAppNotifState.isEligibleForScreen(4)
                sendPassbookDurationForLocation()
            }
            else -> {
                userActionEvent = keys.liveViewTabEvent()
                shouldShowNotif = false
            }
        }

        // Example: if the previous call was at 10,000 ms and now is 25,000 ms, the time spent is
        // 15,000 ms.
        val delayTimeMs = System.currentTimeMillis() - lastTrackedTime
        if (shouldShowNotif) {
            val logMessage = "sending time : $delayTimeMs , screenName : $screenCurrent"
            val response = InAppNotifState.getInAppNotifResponse()
            // The notification view event is logged only when the screen is eligible and the
            // response carries a maximum visibility count.
            if (response?.maxTimesScreenVisiblity != null) {
                InAppNotifEvents.logInAppNotifViewEvent(
                    System.currentTimeMillis() - lastTrackedTime,
                    response.maxTimesScreenVisiblity,
                    response.campaignName,
                    screenCurrent
                )
            }
        }

        // The event properties carry the time spent and the vehicle number, along with the report
        // name for the reports tab.
        val timeSpentAndEvent = eventPropBuilder.putLong(keys.timeSpentKey(), delayTimeMs)
        val eventName = timeSpentAndEvent.putString(keys.vehicleNumberKey(), vehicleNumber)

        EventLogger.trackEventWithProps(userActionEvent, screenCurrent, eventName)
        // The next call reads this value back at its start as the fallback screen name.
        AnalyticsTracker.setSessionId(screenCurrent)
        // Reset after logging, so the next interval is measured from now.
        lastTrackedTime = System.currentTimeMillis()
    }

    fun updateLocationTab() {
        (fragments[LOCATION_KEY] as? LocationFragment)?.recordExpandedTime()
    }

    private fun sendPassbookDurationForLocation() {
        (fragments[LOCATION_KEY] as? LocationFragment)?.sendPassbookDuration()
    }

    fun refreshLocationTab() {
        (fragments[LOCATION_KEY] as? LocationFragment)?.restartViewModel()
    }

    fun logEvent(event: String) {
        // Tags the event with "Vehicle Detail" and the current screen name.
        EventTracker.trackEventWithExtra(event, "Vehicle Detail", currentScreenName)
    }
}
