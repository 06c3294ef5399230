/*
 * Keeps one shared set of VehicleState objects, keyed by their id string, and marks itself
 * initialised once a repository fetch answers. onInit starts fetchVehicleStates and, if
 * VehicleDataManager has already loaded, seeds the data from its states at once. The fetch
 * callback moves to the main dispatcher. A non-null list goes through updateDataAsync, which
 * stores the whole list here and passes states back to VehicleDataManager, while a null list only
 * sets the initialised flag. The injection in init fills stateRepo, so it has to run before any
 * fetch.
 */
package app.data.managers

import app.core.manager.BaseDataManager
import app.core.manager.DataFetcher
import app.core.manager.Initialisable
import app.core.manager.InitialisingEvent
import app.core.manager.VehicleDataManager
import app.di2.ServiceLocator
import com.ixlevio.vehicle1.model.VehicleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import vehicle.repository.VehicleStateRepository

class VehicleStateDataManager : BaseDataManager<VehicleState>() {

    lateinit var stateRepo: VehicleStateRepository

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("state_data_manager_initialised", this)
    }

    override fun getAndFetch(uniqueId: String): VehicleState? {
        return null
    }

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    companion object {
        private var instance: VehicleStateDataManager? = null

        @JvmStatic
        val manager: VehicleStateDataManager
            get() = instance
                ?: synchronized(VehicleStateDataManager::class.java) {
                    instance ?: run {
                        val newInstance = VehicleStateDataManager()
                        instance = newInstance
                        newInstance
                    }
                }

        @JvmStatic
        fun getInstance(): VehicleStateDataManager = manager
    }

    override fun reinitialiseWithDependencies(): Boolean {
        return false
    }

    override fun destroyManager() {
        unRegisterEventBus()
        // Clearing the singleton makes the next manager access build a fresh instance, which runs
        // the injection again.
        instance = null
    }

    fun fetchVehicleStates() {
        stateRepo.fetchVehicleStates { response ->
            CoroutineScope(Dispatchers.Main).launch {
                response?.let {
                    it.updateDataAsync().await()
                } ?: run {
                    setInitialised(true)
                }
            }
        }
    }

    override fun onInit(): Boolean {
        var success = false
        fetchVehicleStates()
        // Returns true only when seeding happened here; the fetch started above finishes later and
        // sets the initialised flag by itself.
        if (VehicleDataManager.getInstance().isDataLoaded) {
            updateAllData(VehicleDataManager.getInstance().vehicleStates)
            success = true
        }
        return success
    }

    override fun provideDependencies(): List<Initialisable> {
        return listOf(DataFetcher.getInstance())
    }


    suspend fun ArrayList<VehicleState>.updateDataAsync() = coroutineScope {
        async {
            val existingStates = VehicleDataManager.getInstance().vehicleStates
            val remainingStates = ArrayList(this@updateDataAsync)
            // removeAll matches with equals, so which states count as already known depends on how
            // VehicleState defines equality.
            remainingStates.removeAll(existingStates)

        // States not yet known to VehicleDataManager, split by whether this manager already holds them
        val unMatchedVehicleStates = ArrayList<VehicleState>()
        val matchedVehicleStates = ArrayList<VehicleState>()
            remainingStates.forEach {
                // A null entry or null id goes into neither list, although updateAllData below
                // still stores it; an id that is not a whole number makes toInt throw.
                it?.id?.let { stateId ->
                    getVehicleStateById(stateId.toInt())?.let { _ ->
                        matchedVehicleStates.add(it)
                    } ?: unMatchedVehicleStates.add(it)
                }
            }
            // Stores the full response, not only remainingStates; the lookups above ran against
            // the data as it was before this replaces it.
            updateAllData(this@updateDataAsync)

            VehicleDataManager.getInstance().updateVehicleStates(unMatchedVehicleStates)
            VehicleDataManager.getInstance().saveVehicleStates(matchedVehicleStates)
            setInitialised(true)
            true
        }

    }

    fun getVehicleStateById(stateId: Int): VehicleState? {
        return getDataObject(stateId.toString())
    }

    fun getDataList(): List<VehicleState> {
        // filterNotNull drops null entries, and the new ArrayList lets callers change the result
        // without changing the manager's data.
        return ArrayList(getAllData().filterNotNull())
    }
}
