/*
 * Supplies vehicle-number suggestions from a map of vehicles that initMap loads asynchronously.
 * getFilter records the trimmed, lowercased query, and after 500 ms filterVehicles runs on the
 * main thread and setVehicles replaces the shown list. getCount, getItem and getView read only
 * that list, and the adapter is given no cursor. Until loading completes the map is empty, so
 * filters and hasVehicle find nothing.
 */
package app.view.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.cursoradapter.widget.CursorAdapter
import app.ui.binding.SortingItemBinding
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class SuggestionsAdapter(context: Context, fetchAll: Boolean? = false, allowEmpty: Boolean? = false) : CursorAdapter(context, null, 0) {

    val context: Context
    val allowEmpty: Boolean?
    val vehicleMap: MutableMap<String, Vehicle> = HashMap()
    /**
     * The main scope applies results to the list; the default scope only runs the delays.
     */
    val scopeMain: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val scopeDefault: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        this.context = context
        this.allowEmpty = allowEmpty
        initMap(fetchAll)
    }

    private var vehicles: MutableList<Vehicle> = mutableListOf()

    private fun makeQuery(query: String) {
        scopeMain.launch {
            setVehicles(filterVehicles(query))
        }
    }

    /**
     * Case-insensitive substring match on vehicle numbers, and an empty query returns every
     * vehicle. For example, query "b1" matches key "AB12" but not "A1B".
     */
    fun filterVehicles(query: String): List<Vehicle> {
        val filtered: MutableList<Vehicle> = mutableListOf()
        if (query.length > 0) {
            for (key: String in vehicleMap.keys) {
                if (key.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                    filtered.add(vehicleMap[key]!!)
                }
            }
        } else {
            for (key: String in vehicleMap.keys) {
                filtered.add(vehicleMap[key]!!)
            }
        }
        return filtered
    }

    fun clearVehicles() {
        vehicles.clear()
        notifyDataSetChanged()
    }

    /**
     * Exact, case-sensitive key match, unlike the lowercase matching in filterVehicles.
     */
    fun hasVehicle(vehicleNumber: String): Boolean {
        if (vehicleMap.size > 0 && vehicleMap.containsKey(vehicleNumber)) {
            return true
        }
        return false
    }

    fun setVehicles(response: List<Vehicle>?) {
        if (response == null) {
            clearVehicles()
            return
        }
        // Copied, so later changes to the caller's list do not alter what is displayed.
        vehicles = ArrayList(response)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return vehicles.size
    }

    var query: String? = null

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Empty text clears the stored query, so retyping the previous text schedules a
                // lookup again.
                if (charSequence.length == 0) {
                    query = null
                    // Debounce before resetting the suggestions
                    scopeDefault.launch {
                        delay(500)
                        makeQuery("")
                    }
                    val filterResults: FilterResults = FilterResults()
                    filterResults.values = vehicles
                    return filterResults
                } else {
                    // Strips leading and trailing spaces and control characters
                    val q: String = charSequence.toString().trim { it <= ' ' }.lowercase(Locale.ROOT)
                    // After trimming and lowercasing, repeated text schedules nothing. For
                    // example, adding a trailing space after "ab" still gives "ab".
                    if (q == query) {
                        val results = FilterResults()
                        results.values = vehicles
                        return results
                    }
                    query = q
                    // Captured in a local, so the delayed job uses this query even if a later call
                    // changes the field.
                    val pendingQuery = query ?: ""
                    // Each new query starts its own delayed job, and each one runs makeQuery after
                    // 500 ms.
                    scopeDefault.launch {
                        delay(500)
                        makeQuery(pendingQuery)
                    }
                    val results = FilterResults()
                    results.values = vehicles
                    return results
                }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            }
        }
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
    }

    override fun getItem(position: Int): Vehicle {
        return vehicles.get(position)
    }

    private fun initMap(fetchAll: Boolean?) {
        // Loads on the main dispatcher without blocking the constructor; the map stays empty until
        // the load finishes.
        CoroutineScope(Dispatchers.Main).launch {
            var response: List<Vehicle?>
            // When allowEmpty is true, the current data list is taken as is. Otherwise, fetchAll
            // true awaits unexpired vehicles, and false or null awaits vehicles having GPS.
            if (this@SuggestionsAdapter.allowEmpty == true) {
                response = VehicleFragmentDataManager.getCurrentInstance().dataList
            } else {
                response = when (fetchAll == true) {
                    false -> {
                        VehicleFragmentDataManager.getCurrentInstance().allVehiclesHavingGps.await()
                    }
                    else -> {
                        VehicleFragmentDataManager.getCurrentInstance().unexpiredVehicles.await()
                    }
                }
            }
            // Null entries are skipped, and a repeated vehicle number keeps the last vehicle seen.
            for (vehicle: Vehicle? in response) {
                if (vehicle != null) {
                    vehicleMap[vehicle.getVehicleNumber()] = vehicle
                }
            }
        }
    }

    inner class ViewHolder(val rootView: View?, private val binding: SortingItemBinding) {

        fun bindTitle(title: String) {
            binding.titleText.setText(title)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val viewHolder: ViewHolder
        // New rows are inflated and store their holder in the tag; recycled rows fetch it back
        // from that tag.
        if (convertView == null) {
            val binding = SortingItemBinding.inflate(LayoutInflater.from(context))
            viewHolder = ViewHolder(binding.root, binding)
            viewHolder.rootView?.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        // position must be below the current list size, since getItem indexes the list directly.
        val item = getItem(position)
        val vehicleNumber = item.getVehicleNumber()
        viewHolder.bindTitle(vehicleNumber)
        return viewHolder.rootView
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View? {
        return null
    }

    companion object {
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
