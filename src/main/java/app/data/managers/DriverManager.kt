/*
 * Keeps the shared cache of drivers, keyed by each driver's numeric id as text, and receives
 * driver results as DataManagerEvent posts on the EventBus. Initialisation fetches every driver
 * only when the driver permissions are readable, while getAndFetch and makeFetchFreshDataCall
 * request single or selected drivers. The event handler writes each result into the cache first,
 * then posts a DriverManagerNotifier and passes the same drivers to VehicleDataManager. A single
 * instance is created lazily and dropped by destroyManager.
 */
package app.data.managers

import app.core.manager.ExpiringDataManager
import app.core.manager.Initialisable
import app.core.manager.InitialisingEvent
import app.core.manager.VehicleDataManager
import app.di.members.PermissionsManager
import app.di2.ServiceLocator
import app.drivers.data.DriverRepository
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor is private, so getSharedInstance is the only way to obtain an instance.
 */
class DriverManager private constructor() : ExpiringDataManager<DriverModel>() {

    @Inject
    lateinit var driversHttpApiService: DriverRepository

    init {
        // Injection runs while the instance is built, so driversHttpApiService is set before any
        // other member can use it.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun onInit(): Boolean {
        // Null permissions count as not readable; onInit still returns true, so a missing
        // permission skips the fetch without failing initialisation.
        if (PermissionsManager.getDriverPermissions()?.isReadable == true) {
            driversHttpApiService.fetchAllDrivers()
        }
        return true
    }

    override fun provideDependencies(): List<Initialisable> {
        return ArrayList<Initialisable>().apply {
            // The permissions manager is listed as a dependency since onInit reads the driver
            // permissions from it.
            add(PermissionsManager.getManager())
        }
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("driver_manager_initialised", this)
    }

    override fun postRefreshedUpdate() {
        EventBus.getDefault().post(DriverManagerNotifier("update_driver_ui"))
    }

    override fun destroyManager() {
        unRegisterEventBus()
        // Clearing the reference makes the next getSharedInstance build and inject a new manager.
        instance = null
    }

    override fun makeFetchFreshDataCall(ids: Collection<String>) {
        driversHttpApiService.fetchDriversByIds(ids?.let { getIdInLong(ids) })
    }

    override fun getAndFetch(uniqueId: String): DriverModel? {
        // Requests a fresh copy and returns the cached one meanwhile
        driversHttpApiService.fetchDriver(uniqueId.toLong())
        // uniqueId must be numeric: toLong throws NumberFormatException on, say, "abc" before any
        // request is sent.
        return getDriverById(uniqueId.toLong())
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(dataManagerEvent: DataManagerEvent) {
        // Messages other than the four below are ignored. In each success branch the cache is
        // updated before the notifier is posted, so subscribers reacting to the notice read the
        // new data.
        when (dataManagerEvent.message) {
            "data_driver_manager_refreshed_success" -> {
                @Suppress("UNCHECKED_CAST")
                updateData(dataManagerEvent.`object` as ArrayList<DriverModel?>)
                EventBus.getDefault().post(
                        DriverManagerNotifier("notify_driver_manager_refreshed_success")
                )
                @Suppress("UNCHECKED_CAST")
                VehicleDataManager.getInstance().setDrivers(dataManagerEvent.`object` as List<DriverModel>?)
            }
            "data_driver_manager_refreshed_failure" -> {
                EventBus.getDefault().post(
                        DriverManagerNotifier("notify_driver_manager_refreshed_failure")
                )
            }
            "data_single_driver_updated_success" -> {
                updateData(dataManagerEvent.`object` as DriverModel?)
                EventBus.getDefault().post(
                        DriverManagerNotifier(
                                "notify_single_driver_updated_success",
                                dataManagerEvent.`object`
                        )
                )
                VehicleDataManager.getInstance().saveDriver(dataManagerEvent.`object` as DriverModel?)
            }
            "data_driver_batch_updated_success" -> {
                @Suppress("UNCHECKED_CAST")
                updateData(dataManagerEvent.`object` as ArrayList<DriverModel?>)
                EventBus.getDefault().post(
                        DriverManagerNotifier("notify_driver_batch_updated_success")
                )
                @Suppress("UNCHECKED_CAST")
                VehicleDataManager.getInstance().saveDrivers(dataManagerEvent.`object` as List<DriverModel>?)
                // Only the batch branch reports completion through onDataFetched.
                onDataFetched()
            }
        }
    }

    fun getDriverById(driverId: Long): DriverModel? {
        // Cache keys are the id's decimal text, so driver 42L is looked up under "42".
        return getDataObject(driverId.toString())
    }

    fun getDataList(): List<DriverModel> {
        // Null entries are dropped and the result is a new list, so callers can change it without
        // touching the cache.
        return ArrayList(getAllData().filterNotNull())
    }

    //region Singleton
    companion object {
        @Volatile
        private var instance: DriverManager? = null

        @JvmStatic
        fun getSharedInstance(): DriverManager {
            // Reading the volatile field once into a local lets the common, already-built case
            // return without locking.
            val sync = instance
            return sync ?: synchronized(DriverManager::class.java) {
                // The second check inside the lock keeps two racing threads from building two
                // instances.
                instance ?: DriverManager().also {
                    instance = it
                }
            }
        }
    }
    //endregion
}
