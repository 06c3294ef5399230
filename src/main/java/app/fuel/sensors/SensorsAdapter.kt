/*
 * Lists a vehicle's sensors in a RecyclerView, showing the name and formatted value of each
 * SensorData. Rows whose sensorId is "fuel" also show a caution icon and run a fuel-specific
 * action on tap, which SensorUtil builds from vehicleId, fragmentManager, the injected repository
 * and the navigator. Tapping the info icon on any row passes that row's sensor to
 * sensorClickListener. setSensors swaps in a whole new list and redraws every row.
 */
package app.fuel.sensors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.countries.ListBackedRecyclerAdapter
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.fuel.SensorUtil
import app.sensor.fuel.FuelSensorRepository
import app.ui.binding.SensorInfoItemBinding
import app.ui.view.setVisibilityState
import com.ixlevio.sensor.model.SensorData

class SensorsAdapter(
    sensorsList: List<SensorData>,
    val vehicleId: Long?,
    val sensorClickListener: (sensorData: SensorData) -> Unit
) : ListBackedRecyclerAdapter<SensorsAdapter.SensorViewHolder, SensorData>() {
    var fragmentManager: FragmentManager? = null
    lateinit var sensorsRepository: FuelSensorRepository
    lateinit var activityNavigator: Navigator


    init {
        // Fills sensorsRepository and activityNavigator. Both are lateinit, so bind depends on
        // this having run before any fuel row is shown.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * This list, not the base adapter's items, backs the item count, the binding and the clicks.
     */
    private var sensorsList: List<SensorData> = sensorsList

    override fun getItemCount(): Int = sensorsList.size

    override fun onBindViewHolder(holder: SensorViewHolder, position: Int) {
        holder.bind(sensorsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorViewHolder {
        val binding = SensorInfoItemBinding.inflate(LayoutInflater.from(parent.context))
        return SensorViewHolder(binding)
    }

    fun getSensors() = sensorsList

    fun setSensors(sensorsList: List<SensorData>) {
        this.sensorsList = sensorsList
        notifyDataSetChanged()
    }

    inner class SensorViewHolder(val itemBinding: SensorInfoItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // The listener is set once per holder, and the sensor is looked up at click time, so a
            // recycled holder reports the row it currently shows.
            itemBinding.sensorInfoIcon.setOnClickListener {
                onItemClick(this, this@SensorsAdapter, it)
            }
        }

        private fun onItemClick(viewHolder: SensorViewHolder, adapter: SensorsAdapter, view: View) {
            // adapterPosition is -1 when the holder is no longer tied to a row, and such clicks
            // are ignored.
            if (viewHolder.adapterPosition > -1) adapter.sensorClickListener(adapter.getSensors()[viewHolder.adapterPosition])
        }

        fun bind(sensorData: SensorData) {
            itemBinding.sensorNameText.text = sensorData.sensorName
            itemBinding.sensorValueText.text = SensorUtil.formatFuelValue(sensorData)
            val isFuelSensor = sensorData.sensorId == "fuel"
            itemBinding.sensorCautionIcon.setVisibilityState(isFuelSensor)

            if (sensorData.sensorId == "fuel") {
                itemBinding.sensorCautionIcon.setImageDrawable(SensorUtil.getFuelIcon(sensorData))
                itemBinding.root.setOnClickListener(
                    SensorUtil.getFuelClickListener(
                        itemBinding.root.context,
                        sensorData,
                        vehicleId, fragmentManager, sensorsRepository, activityNavigator
                    )
                )
            } else {
                // Clears any fuel listener that a recycled holder may still carry from an earlier
                // row.
                itemBinding.root.setOnClickListener(null)
            }
        }
    }

}
