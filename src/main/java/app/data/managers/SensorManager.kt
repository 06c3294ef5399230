/*
 * Caches sensor readings per vehicle, keyed by vehicle id, and posts a VehicleManagerNotifier
 * "update_vehicle_ui" after each change. Batch results come through a repository callback and are
 * parsed into VehicleSensorsModel entries, while single updates come from DataManagerEvent posts
 * or from startFuelSensorJob, which polls a fuel report until a summarized reading replaces the
 * cached fuel sensor. Initialisation does no work and has no dependencies, so the cache stays
 * empty until a fetch is made. A shared instance is created lazily and cleared by destroyManager.
 */
package app.data.managers

import app.core.manager.BaseDataManager
import app.core.manager.Initialisable
import app.core.manager.InitialisingEvent
import app.di2.ServiceLocator
import app.fuel.SensorUtil
import app.reports.request.ReportRequest
import app.sensor.fuel.FuelSensorRepository
import app.ui.view.registerEventBus
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.sensor.model.VehicleSensorsModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SensorManager : BaseDataManager<VehicleSensorsModel>() {

    @Inject
    lateinit var sensorsRepository: FuelSensorRepository

    @Inject
    lateinit var httpReportRequest: ReportRequest

    init {
        // Registering here means every SensorManager built, not only the shared one, receives
        // DataManagerEvent posts.
        registerEventBus(this)
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun fetchVehicleSensors(objectUniqueIds: List<Long>) {
        // Results are handed to updateAllVehicles, which rebuilds the entries for the vehicles in
        // the response.
        sensorsRepository.fetchBatchSensors(objectUniqueIds) { result ->
            updateAllVehicles(result)
        }
    }

    override fun destroyManager() {
        instance = null
        unRegisterEventBus()
    }

    override fun getAndFetch(uniqueId: String): VehicleSensorsModel? {
        // A non-numeric uniqueId makes toLong throw before the detail request is sent.
        val vehicleId = uniqueId.toLong()
        sensorsRepository.fetchSensorDetails(vehicleId)
        return getVehicleSensorsById(uniqueId)
    }

    fun getVehicleSensorsById(id: String): VehicleSensorsModel? {
        return getDataObject(id)
    }

    private fun updateAllVehicles(it: SensorAllVehicleResponse?) {
        // A null response changes nothing and posts no UI notice.
        if (it != null) {
            val vehiclesList: MutableList<VehicleSensorsModel> = mutableListOf()
            it.data?.forEach { vehicleSensorsData ->
                val vehicleId = vehicleSensorsData.truckID?.toInt() ?: return@forEach
                val vehicleSensorDataObject = VehicleSensorsModel(
                    vehicleId,
                    SensorUtil.parseSensors(JSONObject(vehicleSensorsData.data.toString()))
                )
                vehiclesList.add(vehicleSensorDataObject)
            }
            // All parsed vehicles go into the cache in one updateData call, then one UI notice is
            // posted for the whole batch.
            updateData(vehiclesList)
            EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
        }
    }

    // Polls the fuel card every two minutes until a summarized reading replaces the cached fuel sensor
    fun startFuelSensorJob(vehicleId: Long, fuelSensorData: SensorData) {
        var tryCountINT = 0
        val tempSensorData: ArrayList<SensorData> = ArrayList()

        // Each call starts its own coroutine in a fresh IO scope, which destroyManager does not
        // stop.
        CoroutineScope(Dispatchers.IO).launch {
            // At most eleven passes of two minutes each run; tryCountINT advances on every
            // reply the callback receives, so it counts replies, not passes.
            while (tryCountINT <= 10) {
                val tempVehicleSensorData = getVehicleSensorsById(vehicleId.toString())
                // The local copy is refreshed only when the cached list differs; if the vehicle
                // has no cached entry, the copy is emptied.
                if (tempSensorData != tempVehicleSensorData?.data) {
                    tempSensorData.clear()
                    @Suppress("UNCHECKED_CAST")
                    tempSensorData.addAll(tempVehicleSensorData?.data as? ArrayList<SensorData> ?: emptyList())
                }
                httpReportRequest.loadObdFuelCard(vehicleId) {
                    // A null reply, or a reply without data, cancels the job.
                    it?.data?.apply {
                        if (isSummarized == true) {
                            // Renaming the summarized reading to "fuel" lets it take the place of
                            // the cached fuel sensor.
                            sensorId = "fuel"
                            // Replacing by index keeps the list's size, so iteration continues; if
                            // no entry has sensorId "fuel", or the vehicle has no cached entry,
                            // nothing is saved and polling goes on.
                            tempSensorData.forEachIndexed { index, sensordata ->
                                if (sensordata?.sensorId == "fuel") {
                                    tempSensorData[index] = this
                                    tempVehicleSensorData?.let {
                                        tempVehicleSensorData.data = tempSensorData
                                        getSharedInstance().updateVehicleSensors(tempVehicleSensorData)
                                        // Cancellation takes effect at the coroutine's next
                                        // suspension point, the two-minute delay.
                                        this@launch.cancel()
                                    }
                                }
                            }
                            tryCountINT++
                        } else {
                            tryCountINT++
                        }

                    } ?: this@launch.cancel()
                }
                delay(TimeUnit.MINUTES.toMillis(2))
            }
            // Ends the job once tryCountINT passes 10.
            this@launch.cancel()
        }
    }

    fun updateVehicleSensors(vehicleSensorData: VehicleSensorsModel) {
        // The fuel job and the event handler both come through here, so each single-vehicle change
        // is cached before the UI notice goes out.
        updateData(vehicleSensorData)
        EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDataReceivedEvents(dataManagerEvent: DataManagerEvent) {
        // Only single-vehicle updates are handled; other messages are ignored.
        when (dataManagerEvent.message) {
            "single_vehicle_sensor_update" -> {
                updateVehicleSensors(
                    dataManagerEvent.`object` as VehicleSensorsModel
                )
            }
        }
    }

    override fun provideDependencies(): List<Initialisable> {
        return emptyList()
    }

    override fun provideInitialisingEvent(): InitialisingEvent? {
        return null
    }

    /**
     * Returns true without fetching anything; data arrives later from fetchVehicleSensors,
     * getAndFetch or events.
     */
    override fun onInit(): Boolean {
        return true
    }

    //region Singleton
    /** Hands out the shared instance, for callers that reach it through a holder. */
    object SensorManagerHolder {
        /**
         * Delegates to getSharedInstance, so the holder and the companion hand out the same
         * instance.
         */
        @JvmStatic
        fun get(): SensorManager = getSharedInstance()
    }

    companion object {
        /** The holder of the shared instance. */
        val holder: SensorManagerHolder get() = SensorManagerHolder

        @Volatile
        private var instance: SensorManager? = null

        @JvmStatic
        fun getSharedInstance(): SensorManager {
            // The volatile field is read once outside the lock and checked again inside it, so
            // racing callers end up with one instance.
            val sync = instance
            return sync ?: synchronized(SensorManager::class.java) {
                instance ?: SensorManager().also {
                    instance = it
                }
            }
        }
    }
    //endregion
}
