/*
 * Keeps an in-memory cache of Vehicle objects and keeps it in step with network results that
 * arrive as EventBus DataManagerEvents. Requests go out through CardRepository, and replies come
 * back in onDataReceivedEvents on a background thread. That handler merges them into the map,
 * copies them to VehicleDataManager and posts new notifications. Reads go through dataList, a
 * fresh copy of the cache, so the Deferred queries on Dispatchers.Default work on a copy rather
 * than the live map. During initialisation, onInit seeds the cache from DataFetcher and postInit
 * then sends fleet counts to analytics; the companion holds one lazily created instance, which
 * destroyManager clears.
 */
package app.vehicle.manager

import android.os.Handler
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker
import app.cards.repository.CardRepository
import app.core.manager.DataFetcher
import app.core.manager.ExpiringDataManager
import app.core.manager.Initialisable
import app.core.manager.InitialisingEvent
import app.core.manager.VehicleDataManager
import app.data.managers.SensorManager
import app.di2.ServiceLocator
import app.core.manager.AppInitialiser as InitialisationManager
import app.map.marker.Logger
import com.ixlevio.common.util.MapUtils
import app.prefs.PreferenceStore
import app.sensor.fuel.FuelSensorRepository
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VehicleFragmentDataManager : ExpiringDataManager<Vehicle>() {

    @Inject
    lateinit var cardsHttpApiService: CardRepository
    @Inject
    lateinit var handler: Handler
    @Inject
    lateinit var settingsStore: FuelSensorRepository

    @Inject
    lateinit var mapUtils: MapUtils
    /**
     * Holds the last call started by makeFetchFreshDataCall so destroyManager can cancel it; each
     * new fetch overwrites it, so only the latest call can be cancelled.
     */
    private var pendingRequest: Call<*>? = null

    init {
        // Injection runs in init so the lateinit fields are set before any other member uses them;
        // reading one before this point throws UninitializedPropertyAccessException.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Returns whatever is cached now; the detail request only fires when DataFetcher is not
     * already fetching, and its reply arrives later as "data_single_vehicle_updated_success". A
     * non-numeric id makes toLong throw NumberFormatException.
     */
    override fun getAndFetch(uniqueId: String): Vehicle? {
        if (!DataFetcher.getInstance().isFetching()) cardsHttpApiService.getVehicleDetail(uniqueId.toLong())
        return getVehicleById(uniqueId.toLong())
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDataReceivedEvents(dataManagerEvent: DataManagerEvent) {
        // Messages not listed here are ignored.
        when (dataManagerEvent.message) {
            "data_single_vehicle_updated_success" -> {
                val vehicle = dataManagerEvent.`object` as Vehicle?
                resolveAddress(vehicle)
                // The address is resolved before caching, so both the cached copy and the copy
                // saved to VehicleDataManager carry it.
                updateData(vehicle)
                VehicleDataManager.getInstance().saveVehicleRecord(vehicle)
                EventBus.getDefault().post(VehicleManagerNotifier("notify_single_vehicle_updated_success", vehicle))
                postVehicleListUpdated()
            }
            "data_vehicle_index_updated_success" -> {
                val existingVehicles = dataManagerEvent.`object` as List<Vehicle>
                // Only vehicles already in the cache are patched, and new ids in the list are
                // dropped; VehicleDataManager then receives the whole cached snapshot, not the
                // received list.
                updateExistingVehicles(existingVehicles)
                VehicleDataManager.getInstance().updateVehicleList(dataList)
                postVehicleListUpdated()
            }
            "data_vehicle_batch_updated_success" -> {
                val vehicleList = dataManagerEvent.`object` as List<Vehicle?>?
                resolveAddresses(vehicleList)
                updateData(dataManagerEvent.`object` as MutableList<Vehicle?>)
                VehicleDataManager.getInstance().updateVehicleList(dataManagerEvent.`object` as MutableList<Vehicle>?)
                // The fetch is marked done before listeners hear VEHICLE_LIST_UPDATED.
                onDataFetched()
                postVehicleListUpdated()
            }
            "VEHICLE_WITH_UPDATED_LOCATION" -> {
                val vehicleWithLocationUpdate = dataManagerEvent.`object` as Vehicle?
                updateData(vehicleWithLocationUpdate)
                VehicleDataManager.getInstance().saveVehicleRecord(vehicleWithLocationUpdate)
                // Location updates post both the UI refresh and the list update, but they skip
                // address resolution.
                postRefreshedUpdate()
                postVehicleListUpdated()
            }
        }
    }

    public override fun makeFetchFreshDataCall(dataObjectIds: Collection<String>) {
        if (dataObjectIds == null) return
        // debug message, built but not logged
        "makeFetchFreshDataCall:call -> " + InitialisationManager.instance.isInitialised
        // The ids are converted twice, once for the vehicle request and once for the sensor
        // request, so both requests cover the same ids.
        pendingRequest = cardsHttpApiService.getVehiclesByIds(getIdInLong(dataObjectIds))
        SensorManager.holder.get().fetchVehicleSensors(getIdInLong(dataObjectIds))
    }

    /**
     * Each read of this property starts a new coroutine; the `== false` test also drops null
     * entries.
     */
    val unexpiredVehicles: Deferred<MutableList<Vehicle>>
        get() = CoroutineScope(Dispatchers.Default).async {
            val vehicles = mutableListOf<Vehicle>()
            for (vehicle in dataList) {
                if (vehicle?.isExpired == false) {
                    vehicles.add(vehicle)
                }
            }
            vehicles
        }

    fun resolveAddresses(vehicleList: List<Vehicle?>?) {
        if (vehicleList != null) {
            for (vehicle in vehicleList) {
                resolveAddress(vehicle)
            }
        }
    }
    fun isDataListEmpty(): Boolean {
        return dataList.isEmpty()
    }

    fun getVehicleNumbers(): MutableList<String> {
        val vehicleNumbers: MutableList<String> = ArrayList()
        // Null vehicles and null numbers are skipped, so the result can be shorter than dataList.
        for (vehicle in dataList) {
            if (vehicle != null) {
                val vehicleNumber = vehicle.vehicleNumber
                if (vehicleNumber != null) vehicleNumbers.add(vehicleNumber)
            }
        }
        return vehicleNumbers
    }

    val expiringCardsCount: Pair<Int, Int>
        // this returns  Pair<NumberOfExpiredVehicles,NumberOfVehiclesExpiringSoon>
        get() {
            // These counts come from stored preferences, not from the cache, and default to 0 when
            // never written.
            val numExpired = PreferenceStore.getNamed("Db_table_pref").getInt("expired_vehicles", 0)
            val soonToExpire = PreferenceStore.getNamed("Db_table_pref").getInt("expiring_vehicles", 0)

            return Pair(numExpired, soonToExpire)
        }

    // snapshot copy of all cached vehicles
    val dataList: List<Vehicle?>
        get() = ArrayList(getAllData())

    /**
     * The order is super cleanup first, then all queued handler messages (a null token matches
     * every one), the pending call, and the EventBus registration. Clearing currentInstance makes
     * the next `instance` read build a new manager.
     */
    override fun destroyManager() {
        super.destroyManager()
        handler.removeCallbacksAndMessages(null)
        pendingRequest?.cancel()
        unRegisterEventBus()
        currentInstance = null
    }

    val allVehiclesHavingGps: Deferred<MutableList<Vehicle?>>
        get() = CoroutineScope(Dispatchers.Default).async {
            val vehicles = mutableListOf<Vehicle?>()
            // This awaits unexpiredVehicles, so the result holds only vehicles that are unexpired
            // and have GPS.
            for (vehicle in unexpiredVehicles.await()) {
                // invalid vehicles should not be loaded
                if (!vehicle.isGpsInstalled) continue
                vehicles.add(vehicle)
            }
            vehicles
        }

    suspend fun isAllVehiclesExpired(): Deferred<Boolean> {
        return coroutineScope {
            return@coroutineScope async {

                // Counts every entry, nulls and non-GPS vehicles included, while
                // expiredVehiclesCount counts only expired GPS vehicles. With 3 vehicles, 2
                // expired with GPS and 1 without GPS, the test is 3 == 2 and gives false. An empty
                // cache gives 0 == 0 and returns true.
                val totalVehicles = dataList.size
                val expiredCount = expiredVehiclesCount.await()

                return@async totalVehicles == expiredCount
            }
        }
    }

    val expiredVehiclesCount: Deferred<Int>
        get() = CoroutineScope(Dispatchers.Default).async {
            var expiredVehicleCount = 0
            for (vehicle in dataList) {
                // only vehicles with GPS are counted
                if (vehicle?.isGpsInstalled == true && vehicle.isExpired) {
                    expiredVehicleCount++
                }
            }
            expiredVehicleCount
        }

    override fun onInit(): Boolean {
        Logger.logWarning("jordan onInit:")
        // Seeds the cache from DataFetcher's list before announcing the refresh; the same list is
        // then saved to VehicleDataManager, and the method always reports success.
        val vehicles: List<Vehicle?> = DataFetcher.getInstance().vehicleManagerData.vehicleList
        updateAllData(vehicles)
        EventBus.getDefault().post(VehicleManagerNotifier("notify_vehicle_manager_refreshed"))
        VehicleDataManager.getInstance().saveVehicleList(DataFetcher.getInstance().vehicleManagerData.vehicleList)
        return true
    }

    val vehiclesWithNoGps: Deferred<MutableList<Vehicle?>>
        get() = CoroutineScope(Dispatchers.Default).async {
            val vehicles = mutableListOf<Vehicle?>()
            for (vehicle in dataList) {
                // Null entries are excluded, since `null == false` is false.
                if (vehicle?.isGpsInstalled == false) {
                    vehicles.add(vehicle)
                }
            }
            vehicles
        }

    fun isVehicleInvalid(vehicleId: Long?): Boolean {
        // vehicle is not in cache or its invalid anyway
        val vehicle = getVehicleById(vehicleId)
        // A null id or an uncached vehicle counts as invalid; otherwise a vehicle is invalid when
        // it is expired or has no GPS.
        return if (vehicleId == null || vehicle == null) {
            true
        } else vehicle.isExpired || !vehicle.isGpsInstalled
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("vehicle_manager_initialised", this)
    }

    fun postVehicleListUpdated() {
        EventBus.getDefault().post(DataManagerEvent("VEHICLE_LIST_UPDATED"))
    }

    // SYNCHRONIZED
    @Synchronized
    override fun updateAllData(dataObjects: Collection<Vehicle?>) {
        // Merges by uniqueId, skipping nulls. With cache {A, B} and incoming [B, C], C is
        // inserted, B is refreshed in place through updateVehicleStatus, and A is removed by
        // retainAll.
        val relevantIds = HashSet<String>()
        for (vehicle in dataObjects) {
            if (vehicle == null) continue
            relevantIds.add(vehicle.uniqueId)
            if (findVehicle(vehicle.uniqueId) == null) {
                myDataMap[vehicle.uniqueId] = vehicle
            } else {
                updateVehicleStatus(vehicle)
            }
        }
        // Drops every cached id absent from the incoming collection, so an empty input empties the
        // cache.
        myDataMap.keys.retainAll(relevantIds)
    }

    fun hasGpsVehicles(): Boolean {
        for (vehicle in dataList) {
            if (vehicle?.isGpsInstalled == true) return true
        }
        return false
    }

    fun getVehicleById(vehicleId: Long?): Vehicle? {
        // A null id becomes the key "null" through toString.
        return getDataObject(vehicleId.toString())
    }

    override fun provideDependencies(): MutableList<Initialisable> {
        val initialisables: MutableList<Initialisable> = ArrayList()
        initialisables.add(DataFetcher.getInstance())
        return initialisables
    }

    fun findVehicle(id: String): Vehicle? {
        return getDataObject(id)
    }

    fun getFilteredVehicles(movementStatus: Int): Deferred<MutableList<Vehicle?>> =
        CoroutineScope(Dispatchers.Default).async {

            val vehicles = mutableListOf<Vehicle?>()
            for (vehicle in dataList) {
                // Matches the movement status and also requires an unexpired vehicle with GPS
                // installed.
                if (vehicle?.movementStatus == movementStatus &&
                    !vehicle.isExpired &&
                    vehicle.isGpsInstalled
                ) {
                    vehicles.add(vehicle)
                }
            }
            return@async vehicles
        }

    fun syncVehiclesIfStale() {
        val currentTimeMillis = System.currentTimeMillis()
        val lastFetchedAt = PreferenceStore.getDefault().getLong("LAST_VEH_SYNC_TIME", 0)
        // Syncs at most once per 30 000 ms. The stored time defaults to 0, so the first call
        // always syncs. With last=10 000 and now=35 000 the gap is 25 000, so nothing happens. The
        // timestamp is written after the request is issued, whatever its outcome.
        if (currentTimeMillis - lastFetchedAt > TimeUnit.SECONDS.toMillis(30L)) {
            cardsHttpApiService.unfetchedVehicleData

            // update the timestamp
            PreferenceStore.getDefault().putLong("LAST_VEH_SYNC_TIME", currentTimeMillis)
        }
    }

    fun setFleetProperties() {
        // Awaits both counts on Dispatchers.Default, then registers them as super and user
        // properties for the FLURRY service; the expired count covers GPS vehicles only.
        CoroutineScope(Dispatchers.Default).launch {
            val builder = AnalyticsEventBuilder()
                .addProperty(AnalyticsEvents.AnalyticsKeys.activeVehicleCountKey(), unexpiredVehicles.await().size)
                .addProperty(AnalyticsEvents.AnalyticsKeys.expiredVehicleCountKey(), expiredVehiclesCount.await())
            AnalyticsTracker.registerSuperProperties(builder, AnalyticsTracker.Service2.FLURRY)
            AnalyticsTracker.setUserProperties(builder, AnalyticsTracker.Service2.FLURRY)
        }
    }

    fun updateVehicleStatus(vehicle: Vehicle) {
        // Copies status fields onto the cached object in place, so anything holding that reference
        // sees the change. It also sets dataExpiryTime to 0. Uncached ids are ignored.
        val existing = findVehicle(vehicle.uniqueId)
        if (existing != null) {
            existing.movementStatus = vehicle.movementStatus
            existing.movementSince = vehicle.movementSince
            existing.vehicleNumber = vehicle.vehicleNumber
            existing.isGpsInstalled = vehicle.isGpsInstalled
            existing.isExpired = vehicle.isExpired
            existing.setState(vehicle.getState())
            existing.setStatusLastUpdated(vehicle.getStatusLastUpdated())
            existing.dataExpiryTime = 0

        }
    }

    fun updateExistingVehicles(vehicles: List<Vehicle>) {
        // Copies fewer fields than updateVehicleStatus: state, status time and dataExpiryTime stay
        // as they were, and unknown ids are skipped.
        for (newVehicle in vehicles) {
            val existing = findVehicle(newVehicle.uniqueId) ?: continue
            existing.movementStatus = newVehicle.movementStatus
            existing.movementSince = newVehicle.movementSince
            existing.vehicleNumber = newVehicle.vehicleNumber
            existing.isGpsInstalled = newVehicle.isGpsInstalled
            existing.isExpired = newVehicle.isExpired
        }
    }

    override fun postInit() {
        super.postInit()
        setFleetProperties()
    }

    override fun postRefreshedUpdate() {
        EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
    }

    fun resolveAddress(vehicle: Vehicle?) {
        val vehicleLocation = vehicle?.location
        // getLocationText is called twice, and the address is only overwritten when it returns
        // non-null.
        if (vehicleLocation != null && mapUtils.getLocationText(vehicleLocation) != null) vehicleLocation.address =
            mapUtils.getLocationText(vehicleLocation)
    }

    companion object {
        // Fields
        private var currentInstance: VehicleFragmentDataManager? = null

        /**
         * Returns the current instance, creating one under the class lock when none exists; the
         * second null check inside the lock stops a waiting thread from replacing an instance made
         * meanwhile.
         */
        @JvmStatic
        val instance: VehicleFragmentDataManager
            get() = currentInstance ?: synchronized(VehicleFragmentDataManager::class.java) {
                currentInstance ?: VehicleFragmentDataManager().also { currentInstance = it }
            }

        /**
         * Another name for `instance`, with the same lazy creation.
         */
        @JvmStatic
        fun getCurrentInstance(): VehicleFragmentDataManager = instance
    }
}
