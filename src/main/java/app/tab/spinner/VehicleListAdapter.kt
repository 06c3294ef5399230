package app.tab.spinner

import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BooleanCallback
import app.data.managers.SensorManager
import app.ui.loadmore.BaseViewHolder
import ui.base.ItemFilter
import ui.base.ListAdapterBase
import ui.base.SortedListHelper
import app.vehicle.manager.VehicleFragmentDataManager
import app.vehicle.sort2.VehicleComparatorProvider
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.Vehicle

class VehicleListAdapter(
    vehicleList: List<Vehicle>,
    fragmentManager: FragmentManager,
    layoutManager: LinearLayoutManager,
    showLoaderListener: BooleanCallback
) : ListAdapterBase<Vehicle>(vehicleList) {

    private val showLoaderListener: BooleanCallback = showLoaderListener
    private val fragmentManager:FragmentManager = fragmentManager
    private val layoutManager:LinearLayoutManager = layoutManager
    override fun setLoading(loading: Boolean) {
        showLoaderListener.onResult(loading)
    }

    // Binds the latest copy of the vehicle from the data manager, enriched with its sensor data
    override fun onBindViewHolder(holder: BaseViewHolder<Vehicle>, position: Int) {
        // Binds the data manager's current copy by uniqueId rather than the list item, so a row
        // shows the newest state; if no vehicle matches, the list item itself is bound.
        val temp = VehicleFragmentDataManager.getCurrentInstance().findVehicle(
            differ.currentList[position].uniqueId
        )
        if(temp!=null){
            // Sensor data is set on the shared vehicle object before binding, so the diff callback
            // later compares against what was last shown.
            temp.setSensorDataList(
                SensorManager.SensorManagerHolder.get().getVehicleSensorsById(temp.uniqueId)
                            ?.data)
            holder.bind(temp)
        } else {
            holder.bind(differ.currentList[position])
        }
    }
    fun getVehicle(position: Int): Vehicle = differ.currentList[position]

    fun getItems(): MutableList<ItemFilter<Vehicle>> {
        return  baseFilters ?: mutableListOf()
    }

    /** The loader shows while a filter is being applied. */
    override fun onFilterChanged(isSearching: Boolean) = setLoading(isSearching)

    override fun createSorterPair(): Pair<SortedListHelper<Vehicle>, Boolean> {
        // The boolean is passed to the base class alongside the vehicle comparator.
        return Pair.create(VehicleComparatorProvider(), true )
    }

    override fun createDiffer(): DiffUtil.ItemCallback<Vehicle> {
        return VehicleDiffCallback()
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<Vehicle> {
        // The holder looks up its vehicle by position through the differ's current list, so it
        // always reads the list as currently submitted.
        return VehicleRenewalViewHolder(view, fragmentManager,{ getVehicle(it) })
    }

    class  VehicleDiffCallback : DiffUtil.ItemCallback<Vehicle>() {
        override fun areItemsTheSame(
            oldVehicle: Vehicle,
            newVehicle: Vehicle
        ): Boolean =  oldVehicle.uniqueId == newVehicle.uniqueId

        // Contents also differ when the stored sensor data no longer matches the current sensor data
        override fun areContentsTheSame(
            oldVehicle: Vehicle,
            newVehicle: Vehicle
        ): Boolean {
            // Comparing against the live sensor data, not the new item's own copy, makes a sensor
            // change count as changed content and so triggers a rebind even when the vehicle
            // fields are equal.
            return oldVehicle == newVehicle && oldVehicle.sensorDataList == SensorManager.SensorManagerHolder.get().getVehicleSensorsById(newVehicle.uniqueId)?.data
        }
    }

    override fun getResourceId(viewType: Int): Int {
        return R.layout.item_vehicle_list_1
    }

}
