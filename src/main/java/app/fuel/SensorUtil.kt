/*
 * Decides how a fuel sensor looks and reacts, formats its reading, and turns a JSON object of
 * sensors into SensorData entries. getFuelIcon and getFuelClickListener test the same two
 * conditions. A summarized sensor with no pending configuration gets the statistics icon and opens
 * fuel statistics, and any sensor with pending configuration gets the caution icon and starts the
 * capacity flow. That flow runs handleObdClick, then FuelCapacityDialog, then a confirmation, then
 * FuelSensorRepository.addFuelCapacity, whose result reaches the callback; cancelling the
 * confirmation reopens the capacity dialog.
 */
package app.fuel

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.base.dialog.ConfirmationDialog
import app.base.dialog.ConfirmationListener
import app.data.factory.Navigator
import app.map.marker.ToastHelper
import app.sensor.fuel.FuelSensorRepository
import app.ui.view.getLocalizedString
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.SensorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList

object SensorUtil {

    /**
     * A shared singleton callback for the OBD capacity flow; invoke only forwards its arguments to
     * onCapacitySaved.
     */
    object FuelCapacityResultCallback : (Boolean, String, FuelCapacityResponse?) -> Unit {
        override fun invoke(success: Boolean, message: String, data: FuelCapacityResponse?) {
            onCapacitySaved(success, message, data)
        }

        private fun onCapacitySaved(success: Boolean, message: String, data: FuelCapacityResponse?) {
            // The toast is posted from a coroutine on the main dispatcher, so the callback may be
            // invoked from any thread.
            CoroutineScope(Dispatchers.Main).launch {
                // On success the localized text is shown and message and data are ignored; on
                // failure the caller's message is shown as is.
                if (success) ToastHelper.showShortToast(
                    java.lang.String.format(getLocalizedString(R.string.fuel_capacity_success_message))
                )
                else ToastHelper.showShortToast(message)
            }
        }
    }

    private fun showConfirmDialog(
        context: Context,
        vehicleId: Long,
        sensorData: SensorData?,
        request: FuelCapacityRequest,
        source: String,
        sensorsRepository: FuelSensorRepository,
        fragmentManager: FragmentManager?,
        addCapacityCallback: (Boolean, String, FuelCapacityResponse?) -> Unit
    ) {
        ConfirmationDialog(context, "", context.getString(R.string.fuel_capacity_confirm),
            context.getString(R.string.yes_text),
            context.getString(R.string.cancel),
            object : ConfirmationListener {
                override fun onPositiveClick() {
                    // With null sensorData a positive click sends nothing.
                    sensorData?.let {
                        sensorsRepository.addFuelCapacity(it, request, source, addCapacityCallback)
                    }
                }

                override fun onNegativeClick() {
                    // Cancelling reopens the capacity dialog with the same arguments, so the user
                    // can edit the values and confirm again.
                    showAddCapacityDialog(
                        context,
                        vehicleId,
                        sensorData,
                        fragmentManager,
                        sensorsRepository,
                        source,
                        addCapacityCallback
                    )
                }
            }, false)
    }

    /**
     * Returns a listener only for the two cases below and null otherwise, for example for null
     * sensorData, or for isSummarized false or null with no pending configuration. The first case
     * requires an empty configuration list, so the cases never overlap, and a non-empty list wins
     * whatever isSummarized holds.
     */
    fun getFuelClickListener(
        context: Context,
        sensorData: SensorData?,
        vehicleId: Long?,
        fragmentManager: FragmentManager?,
        sensorsRepository: FuelSensorRepository,
        activityNavigator: Navigator
    ): View.OnClickListener? {
        sensorData?.let { data ->
            when {
                data.isSummarized == true && data.configurationRequired.isNullOrEmpty() -> {
                    return View.OnClickListener { v ->
                        navigateToSensor(activityNavigator, context, vehicleId, data, v)
                    }
                }

                !data.configurationRequired.isNullOrEmpty() -> {
                    return View.OnClickListener { v ->
                        handleObdClick(
                            data,
                            vehicleId,
                            context,
                            fragmentManager,
                            sensorsRepository,
                            v
                        )
                    }
                }
            }
        }
        return null
    }

    private fun navigateToSensor(
        activityNavigator: Navigator,
        context: Context,
        vehicleId: Long?,
        data: SensorData,
        v: View?
    ) {
        activityNavigator.openFuelStatistics(
            context,
            vehicleId, data.uuid
        )
    }

    private fun handleObdClick(
        data: SensorData,
        vehicleId: Long?,
        context: Context,
        fragmentManager: FragmentManager?,
        sensorsRepository: FuelSensorRepository,
        v: View?
    ) {
        // Any entry of the FUEL_ROAD type stops the whole handler with a support toast, even when
        // other entries are present. Because forEach is inline, the return leaves handleObdClick
        // itself.
        data.configurationRequired.forEach { config ->
            if (config.type == ConfigurationType.FUEL_ROAD.value) {
                ToastHelper.showShortToast(
                    java.lang.String.format(getLocalizedString(R.string.please_contact_support_team))
                )
                return
            }
        }
        // Without a vehicle id no dialog is shown.
        vehicleId?.let {
            // The OBD path always passes this source tag and the shared toast callback.
            showAddCapacityDialog(
                context,
                it,
                data,
                fragmentManager,
                sensorsRepository,
                "source_obd_sensors",
                FuelCapacityResultCallback
            )
        }
    }

    fun showAddCapacityDialog(
        context: Context,
        vehicleId: Long,
        data: SensorData?,
        fragmentManager: FragmentManager?,
        sensorsRepository: FuelSensorRepository,
        source: String,
        addCapacityCallback: (Boolean, String, FuelCapacityResponse?) -> Unit
    ) {
        // A null fragmentManager means nothing is shown, including when a cancelled confirmation
        // tries to reopen this dialog.
        fragmentManager?.let {
            FuelCapacityDialog(
                vehicleId,
                data,
                { id, capacities ->
                    val request = FuelCapacityRequest(id, capacities)
                    // The request and the confirmation use the id handed back by
                    // FuelCapacityDialog, not this method's vehicleId argument.
                    showConfirmDialog(
                        context,
                        id,
                        data,
                        request,
                        source,
                        sensorsRepository,
                        fragmentManager,
                        addCapacityCallback
                    )
                }).show(it, "add_fuel_capacity_dialog_tag")
        }
    }

    /**
     * Tests the same conditions as getFuelClickListener, so the icon matches the tap action;
     * returns null when neither applies.
     */
    fun getFuelIcon(sensorData: SensorData?): Drawable? {
        sensorData?.let { data ->
            when {
                data.isSummarized == true && data.configurationRequired.isNullOrEmpty() ->
                    return ContextCompat.getDrawable(
                        LocoApplication.e().applicationContext,
                        R.drawable.ic_fuel_statistics
                    )

                !data.configurationRequired.isNullOrEmpty() ->
                    return ContextCompat.getDrawable(
                        LocoApplication.e().applicationContext,
                        R.drawable.ic_caution_red
                    )
            }
        }
        return null
    }

    /**
     * Formats a sensor value for display.
     * Fuel sensors include the percentage; other sensors show value and unit only.
     * 
     * @param sensorData The sensor data to format
     * @return Formatted string for display, or null if cannot be formatted
     */
    fun formatFuelValue(sensorData: SensorData?): String? {
        if (sensorData == null) {
            return null
        }
        
        // sensorId is the JSON key assigned by parseSensors, so only the entry keyed fuel gets the
        // percentage format.
        return if (sensorData.sensorId == "fuel") {
            // Fuel sensor: show value + percentage
            val value = sensorData.value
            val percentage = sensorData.valuePercentage
            // A fuel sensor missing either its value or its percentage yields null, while other
            // sensors are formatted even when value is null.
            if (value != null && percentage != null) {
                java.lang.String.format(
                    getLocalizedString(R.string.str_s_str_s_str),
                    value,
                    sensorData.unit,
                    java.lang.String.format(
                        getLocalizedString(R.string.par_str_percent_par),
                        percentage
                    )
                )
            } else {
                null
            }
        } else {
            // Other sensors: show value + unit only (no percentage)
            java.lang.String.format(
                getLocalizedString(R.string.str_s_str),
                sensorData.value,
                sensorData.unit
            )
        }
    }

    /**
     * Reads each top-level key as one sensor, and the results follow the iteration order of
     * JSONObject.keys().
     */
    fun parseSensors(jsonObj: JSONObject): List<SensorData> {
        val list: ArrayList<SensorData> = ArrayList()
        val gson = Gson()
        val keys: Iterator<String> = jsonObj.keys()
        while (keys.hasNext()) {
            val keyValue = keys.next()
            // The value is written back to JSON text for Gson. A JSON null becomes the text null,
            // for which fromJson returns null, so the entry is skipped.
            val json = jsonObj[keyValue].toString()
            // sensorId is set from the key before filtering, and entries whose description or
            // sensorName is null or blank are dropped.
            gson.fromJson(json, SensorData::class.java)
                ?.apply { sensorId = keyValue }
                ?.takeIf { !it.description.isNullOrBlank() && !it.sensorName.isNullOrBlank() }
                ?.let { list.add(it) }
        }
        return list
    }

}
