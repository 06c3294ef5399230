/*
 * Keeps one shared cache of TaltaZo items on top of ExpiringDataManager. At init it fills the
 * cache from DataFetcher's fastag list, adding placeholders for unassigned vehicles when
 * permissions allow, and it keeps VehicleDataManager in step. Requests go out through
 * taltazoHttpApiService, and results arrive as DataManagerEvent posts on the EventBus; each one
 * updates the cache and is re-posted as a TaltazoManagerNotifier. The suspend queries classify
 * items by integer status on Dispatchers.Default, each over a fresh copy of dataList.
 * destroyManager unregisters from the bus and clears the singleton, so the next getInstance builds
 * a new, re-registered manager.
 */
package com.ixlevio.common.manager.data

import app.di2.ServiceLocator
import app.ui.view.registerEventBus
import app.core.manager.DataFetcher
import app.core.manager.ExpiringDataManager
import app.core.manager.Initialisable
import app.core.manager.InitialisingEvent
import app.core.manager.VehicleDataManager
import app.taltazo.ui.TaltazoResponse
import app.di.members.PermissionsManager
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.taltazo.model.TaltazoBulkResponse
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The private constructor means instances come only from getInstance.
 */
class TaltaZoDataManager private constructor() : ExpiringDataManager<TaltaZo>() {

    companion object {
        /**
         * Volatile so that a thread reading instance outside the lock in getInstance sees a fully
         * built manager.
         */
        @Volatile
        private var instance: TaltaZoDataManager? = null
        /**
         * Serial number given to every placeholder built in addFakeFastags.
         */
        private const val DEFAULT_TALTAZO_SERIAL_NUMBER = "XXXXXX-XXX-XXXXXXX"

        @JvmStatic
        fun getInstance(): TaltaZoDataManager {
            // Double-checked locking: the fast path skips the lock once instance is set, and the
            // second check inside synchronized stops two racing threads from each building a
            // manager.
            return instance ?: synchronized(TaltaZoDataManager::class.java) {
                instance ?: TaltaZoDataManager().also { instance = it }
            }
        }
    }

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        // Registration lets the @Subscribe handler below receive DataManagerEvent posts;
        // destroyManager undoes it.
        registerEventBus(this)
    }

    /**
     * lateinit, so makeFetchFreshDataCall or getAndFetch throws if they run before this property
     * has been set.
     */
    lateinit var taltazoHttpApiService: TaltazoHttpApiService
    /**
     * Coroutine started by onInit, which cancels any earlier run before launching a new one.
     */
    var job: Job? = null

    // Adds placeholder fastags for every vehicle that has no taltazo assigned yet.
    private suspend fun addFakeFastags(fastags: MutableList<TaltaZo>) {
        return withContext(Dispatchers.Default) {
            val taltazoAssignedIds = ArrayList<String>()
            val missingTaltazoSer = ArrayList<String>()
            for (i in fastags) {
                // toString makes the ids comparable with vehicle uniqueId strings, so assignedTo 8
                // becomes "8"; a null assignedTo becomes "null".
                taltazoAssignedIds.add(i.assignedTo.toString())
            }
            for (i in VehicleFragmentDataManager.instance.dataList) {
                // Null vehicles and vehicles with a null uniqueId are skipped.
                missingTaltazoSer.add(i?.uniqueId ?: continue)
            }
            // Leaves only the uniqueIds of vehicles that no fetched taltazo is assigned to. For
            // example, vehicles [5, 8, 9] with fastags assigned to [8] leave [5, 9].
            missingTaltazoSer.removeAll(taltazoAssignedIds)
            restVehiclesForCompleteTaltazoList@ for (i in missingTaltazoSer) {
                val taltaZo = TaltaZo()
                // The id is set only when the vehicle is found. postForDataCheck skips ids that
                // start with "taltazo_", so these placeholders are never checked against the
                // server.
                VehicleFragmentDataManager.instance.findVehicle(i)?.run { taltaZo.id = "taltazo_$vehicleNumber" }
                taltaZo.status = 0
                taltaZo.serialNumber = DEFAULT_TALTAZO_SERIAL_NUMBER
                // toLong throws NumberFormatException if the uniqueId is not numeric.
                taltaZo.assignedTo = i.toLong()
                fastags.add(taltaZo)
            }
        }
    }

    /**
     * Counts dataList items whose status equals stateCode exactly; the active (11), dispatched (7)
     * and rejected (12) counts all use it.
     */
    private suspend fun getTaltazoCountAccToState(stateCode: Int): Int {
        return withContext(Dispatchers.Default) {
            var count = 0
            for (i in dataList) {
                if (i?.status == stateCode) {
                    count++
                }
            }
            return@withContext count
        }
    }


    suspend fun activeTaltazoCount(): Int = getTaltazoCountAccToState(11)
    suspend fun allRequestedTaltazo(): Int {
        return withContext(Dispatchers.Default) {
            var count = 0
            for (i in dataList) {
                // Counts every item whose status is not 1, 0 or 12, including a null status.
                // Statuses [0, 3, 12, null] give 2.
                if (i?.status != 1 && i?.status != 0 && i?.status != 12)
                    count++
            }
            return@withContext count
        }
    }

    /**
     * Returns the vehicle numbers for items with status 0 and an assignedTo value whose vehicle is
     * known; the vehicle is looked up twice.
     */
    suspend fun allVehiclesWithNoPendingTaltazoRequest(): List<String> {
        return withContext(Dispatchers.Default) {
            val list = arrayListOf<String>()
            for (i in dataList) {
                if (i?.status != 0 || i.assignedTo == null) {
                    continue
                }
                if (VehicleFragmentDataManager.instance.getVehicleById(i.assignedTo)?.vehicleNumber != null)
                    list.add(VehicleFragmentDataManager.instance.getVehicleById(i.assignedTo)?.vehicleNumber ?: continue)
            }
            return@withContext list
        }
    }

    suspend fun appliedTaltazoCount(): Int {
        return withContext(Dispatchers.Default) {
            var count = 0
            for (i in dataList) {
                // Counts only statuses 6 and 3.
                if (i?.status == 6 || i?.status == 3) {
                    count++
                }
            }
            return@withContext count
        }
    }

    override fun destroyManager() {
        super.destroyManager()
        unRegisterEventBus()
        // With instance cleared, the next getInstance constructs a fresh manager, which injects
        // and registers again.
        instance = null
    }

    suspend fun dispatchedTaltazoCount(): Int = getTaltazoCountAccToState(7)
    /**
     * Each read copies getAllData with nulls removed, so callers iterate a snapshot that later
     * updates don't touch.
     */
    val dataList: List<TaltaZo>
        get() = ArrayList(getAllData().filterNotNull())

    fun getItemFromId(taltazoId: Long): TaltaZo? {
        // The Long overload only converts to text, so 42 is looked up as "42".
        return getItemFromId(taltazoId.toString())
    }

    suspend fun isAnyTaltazoDispatchedOrLater(): Boolean {
        return withContext(Dispatchers.Default) {
            for (i in dataList) {
                // Stops at the first item with status 7 or 11.
                if (i?.status == 7 || i?.status == 11)
                    return@withContext true
            }
            return@withContext false
        }

    }

    suspend fun isAnyTaltazoInitialised(): Boolean {
        return withContext(Dispatchers.Default) {
            val fastags = dataList
            for (i in fastags) {
                val status = i?.status ?: continue
                // Any status of 1 or more counts, and null statuses are skipped, so [0, null, 2]
                // gives true.
                if (status >= 1) return@withContext true
            }
            return@withContext false
        }
    }

    override fun makeFetchFreshDataCall(uniqueIds: Collection<String>) {
        // Only sends the request; nothing in this method stores a result.
        taltazoHttpApiService.getTaltazoAllItemList(getIdsInString(uniqueIds))
    }

    /**
     * BACKGROUND mode delivers posts off the main thread. Messages that match no branch are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(dataManagerEvent: DataManagerEvent) {
        when (dataManagerEvent.message) {
            "data_taltazo_batch_updated_success" -> {
                val listOfFastags = dataManagerEvent.`object` as ArrayList<TaltaZo>
                // Order: the cache is updated first, then listeners are told, then
                // VehicleDataManager gets the same list, then onDataFetched runs.
                updateData(listOfFastags)
                EventBus.getDefault().post(TaltazoManagerNotifier("notify_taltazo_batch_updated_success"))
                VehicleDataManager.getInstance().updateFasTags(listOfFastags)
                onDataFetched()
            }
            "taltazo_bulk_request_success" -> {
                // Ends handling when the payload is not a TaltazoBulkResponse.
                val serialAndVehiclePais = dataManagerEvent.`object` as? TaltazoBulkResponse ?: return
                val data = serialAndVehiclePais.message?.success
                if (!data.isNullOrEmpty()) {
                    data.forEach {
                        // Each success key is looked up as the "taltazo_"-prefixed placeholder id,
                        // and that entry's id is replaced with the returned value. Keys with no
                        // matching placeholder are skipped.
                        val taltaZo = getInstance().getItemFromId("taltazo_" + it.key) ?: return@forEach
                        taltaZo.id = it.value
                    }
                    // Posted only when the success map has entries.
                    EventBus.getDefault().post(TaltazoManagerNotifier("bulk_request_successful", dataManagerEvent.`object`))
                }
                // This lookup uses the "taltazo_" key after the id has already been replaced above,
                // so it finds the item only if the returned value equals that placeholder id.
                if (data?.count() == 1) {
                    getInstance().getItemFromId("taltazo_" + data.entries.first().key)?.let {
                        EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_id_changed", it))
                    }
                }

            }
            "taltazo_bulk_request_failure" -> {
                // Failure payloads are forwarded unchanged.
                EventBus.getDefault().post(TaltazoManagerNotifier("bulk_request_unsuccessful", dataManagerEvent.`object`))
            }
            "data_single_taltazo_updated_success" -> {
                // A safe cast, so a payload of another type passes null to updateData and
                // saveTaltaZo.
                val taltazo = dataManagerEvent.`object` as? TaltaZo
                updateData(taltazo)
                EventBus.getDefault().post(
                    TaltazoManagerNotifier("notify_single_taltazo_updated_success"
                        , dataManagerEvent.`object`)
                )
                VehicleDataManager.getInstance().saveTaltaZo(taltazo)
            }
            "data_single_taltazo_confirm_success" -> {
                // A missing response or a response without a taltazo also leads to null being
                // passed on below.
                val data = dataManagerEvent.`object` as? TaltazoResponse

                val taltazo = data?.taltazo
                updateData(taltazo)
                EventBus.getDefault().post(
                    TaltazoManagerNotifier("notify_single_taltazo_updated_success"
                        , dataManagerEvent.`object`)
                )
                // The taltazo read above from the TaltazoResponse is the one saved here.
                VehicleDataManager.getInstance().saveTaltaZo(taltazo)
            }
        }
    }

    override fun onInit(): Boolean {
        // Cancelling first keeps two init runs from writing the cache at once.
        job?.cancel()
        // Runs on Main and suspends into Default for the heavy steps; onInit returns before any of
        // this finishes.
        job = CoroutineScope(Dispatchers.Main).launch {
            val fastags = DataFetcher.getInstance().fasTags
            // Placeholders are added only when taltazo permissions are readable. Otherwise only the
            // fetched fastags are stored.
            if (PermissionsManager.getTaltazoPermissions()?.isReadable == true)
                addFakeFastags(fastags)
            withContext(Dispatchers.Default) {
                // VehicleDataManager and the cache receive the same list, placeholders included.
                VehicleDataManager.getInstance().saveFasTags(fastags)
                updateAllData(fastags)
                // isInitialised is set only after both stores have been filled.
                isInitialised = true
            }
        }
        return false
    }

    suspend fun openTaltazoCount(): Int {
        return withContext(Dispatchers.Default) {
            var count = 0
            for (i in dataList) {
                // Counts only statuses 1 and 0.
                if (i?.status == 1 || i?.status == 0) {
                    count++
                }
            }
            return@withContext count
        }
    }

    // Placeholder fastags ("taltazo_" ids) are not checked against the server.
    override fun postForDataCheck(uniqueId: String?) {
        // Null ids are dropped as well.
        if (uniqueId != null && !uniqueId.startsWith("taltazo_")) {
            super.postForDataCheck(uniqueId)
        }
    }

    override fun postRefreshedUpdate() {
        // Refreshes show up to listeners only as an "update_taltazo_ui" post.
        EventBus.getDefault().post(TaltazoManagerNotifier("update_taltazo_ui"))
    }

    /**
     * onInit reads DataFetcher's fastags and the taltazo permissions, so both are listed as
     * dependencies.
     */
    override fun provideDependencies(): List<Initialisable> {
        return ArrayList<Initialisable>().apply {
            add(DataFetcher.getInstance())
            add(PermissionsManager.getManager())
        }
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        // The event carries this manager under the "taltazo_manager_initialised" tag.
        return InitialisingEvent("taltazo_manager_initialised", this)
    }

    override fun getAndFetch(uniqueId: String): TaltaZo? {
        // Returns the cached item right away, before the detail request completes, so a first call
        // for an uncached id gives null.
        taltazoHttpApiService.getTaltazoInfoDetail(uniqueId)
        return getItemFromId(uniqueId)
    }

    fun getItemFromId(id: String): TaltaZo? {
        // Lookup is by the string id, so placeholder ids such as "taltazo_" plus a vehicle number
        // are found here too.
        return getDataObject(id)
    }

    suspend fun rejectedTaltazoCount(): Int = getTaltazoCountAccToState(12)

}
