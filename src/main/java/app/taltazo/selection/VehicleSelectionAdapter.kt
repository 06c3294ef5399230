/*
 * Drives a vehicle multi-select list with a leading "all" row. Position 0 is a header that toggles
 * every vehicle, and each later position maps to visibleItems shifted back by one. Selection is
 * kept in two places that must change together: each model's isSelected flag and the adapter's
 * selectedNumbers set, which every view holder reads and writes. Each click tells
 * parameterCallback whether the current set differs from the set taken at construction, and the
 * reset link clears everything and reports true.
 */
package app.taltazo.selection

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ResponseConsumer
import ui.base.SortedListHelper
import ui.base.SearchableListAdapter
import app.ui.binding.ItemVehicleSelectionBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.hide
import app.ui.view.setVisible
import com.ixlevio.R
import com.ixlevio.nodata.LayoutNotAddedToXmlException
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel

class VehicleSelectionAdapter(
    private val parameterCallback: ResponseConsumer<Boolean>,
    val vehicleList: List<VehicleSearchableSelectionModel>,
    private val layoutManager: LinearLayoutManager
) : SearchableListAdapter<VehicleSearchableSelectionModel>(vehicleList) {
    /**
     * Null until the header or a row is clicked; isAllSelected reads null as false, so the first
     * header click selects everything.
     */
    var allSelected: Boolean? = null
    private var selectedNumbers = hashSetOf<String?>()
    /**
     * Numbers selected when the adapter was built; onClick compares the current set against it to
     * report whether anything changed.
     */
    private val initialSelection = hashSetOf<String?>()
    /**
     * Read from the last created holder, so this is null until at least one row has been created;
     * the result is a copy of selectedNumbers.
     */
    val selectedVehicleNumbers: ArrayList<String?>?
        get() = viewHolder?.getSelectedVehicleNumbers()
    val isAllSelected: Boolean
        get() = allSelected ?: false

    /**
     * Rebuilds selectedNumbers from the models' flags and adds the same numbers to
     * initialSelection, which is never cleared, so later calls can only grow that set.
     */
    fun computeSelectedNumbers(): HashSet<String?> {
        selectedNumbers = hashSetOf()
        for (vehicle in vehicleList) {
            if (vehicle.isSelected == true) {
                this.selectedNumbers.add(vehicle.vehicleNumber)
                initialSelection.add(vehicle.vehicleNumber)
            }
        }
        return selectedNumbers
    }

    override fun getItemCount(): Int {
        // one extra row for the "all" header
        return visibleItems.size + 1
    }

    override fun setSearchQuery(query: String?) {
        super.setSearchQuery(query)
    }

    override fun createEmptyState(): Pair<SortedListHelper<VehicleSearchableSelectionModel>?, Boolean>? {
        return null
    }

    override fun createViewHolder(
        parent: View?,
        viewType: Int
    ): BaseViewHolder<VehicleSearchableSelectionModel> {
        return if (parent == null) {
            throw LayoutNotAddedToXmlException()
        } else {
            val binding = ItemVehicleSelectionBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
            // Kept so that selectedVehicleNumbers can reach the shared selection through a live
            // holder.
            VehicleViewHolder(binding).also { viewHolder = it }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<VehicleSearchableSelectionModel>,
        position: Int
    ) {
        if (holder is VehicleViewHolder) {
            // Row 0 is the header; row 3, for example, shows visibleItems[2].
            if (position == 0) {
                holder.bindHeader()
            } else {
                holder.bindVehicle(visibleItems[position - 1], position)
            }
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_vehicle_selection
    }

    /**
     * Runs after the sets above exist, because Kotlin applies property initialisers and init
     * blocks in declaration order.
     */
    init {
        selectedNumbers = computeSelectedNumbers()
    }

    /**
     * One layout serves both the header and the vehicle rows; bind and setup stay empty because
     * onBindViewHolder calls bindHeader or bindVehicle instead.
     */
    inner class VehicleViewHolder(val itemViewBinding: ItemVehicleSelectionBinding) :
        BaseViewHolder<VehicleSearchableSelectionModel>(
            itemViewBinding.root
        ), View.OnClickListener {
        override fun bind(data: VehicleSearchableSelectionModel) {}
        override fun setup() {}

        init {
            itemView.setOnClickListener(this)
            itemViewBinding.tvReset.setOnClickListener { resetSelection() }
        }

        /**
         * Clears the flags on the whole list, not only on visible items, but leaves
         * selectedNumbers alone; callers clear the set themselves.
         */
        fun clearSelection() {
            for (vehicle in vehicleList) {
                vehicle.isSelected = false
            }
            this@VehicleSelectionAdapter.notifyDataSetChanged()
        }

        fun getSelectedVehicleNumbers(): ArrayList<String?> {
            return ArrayList(selectedNumbers)
        }

        /**
         * Only an explicit false counts as unselected, so a null flag passes, and an empty list
         * returns true.
         */
        fun areAllSelected(vehicles: List<VehicleSearchableSelectionModel>): Boolean {
            for (vehicle in vehicles) {
                if (vehicle.isSelected == false) return false
            }
            return true
        }

        /**
         * Reports true without comparing, unlike onClick, which checks against initialSelection.
         */
        fun resetSelection() {
            selectedNumbers.clear()
            clearSelection()
            parameterCallback.onResponse(true)
        }

        fun selectAll() {
            for (vehicle in vehicleList) {
                vehicle.isSelected = true
                selectedNumbers.add(vehicle.vehicleNumber)
            }
            this@VehicleSelectionAdapter.notifyDataSetChanged()
        }

        fun bindHeader() {
            itemViewBinding.apply {
                titleText.text = root.context.resources.getString(R.string.all_text)
                tvReset.setVisible(selectedNumbers.isNotEmpty())
                setHeaderChecked(areAllSelected(vehicleList))
            }
        }

        override fun onClick(v: View?) {
            val selectedPosition = adapterPosition
            if (selectedPosition < 0) return //in case of detach happening

            if (selectedPosition == 0) {
                // A null or false allSelected selects all; true clears both the flags and the set.
                if (allSelected == true) {
                    allSelected = false
                    clearSelection()
                    selectedNumbers.clear()
                } else {
                    allSelected = true
                    selectAll()
                }
                this@VehicleSelectionAdapter.notifyItemChanged(0)
            } else {
                // A vehicle row toggles membership by number; the check box set here belongs to
                // this row itself.
                val model = visibleItems[selectedPosition - 1]
                if (model != null) {
                    if (selectedNumbers.contains(model.vehicleNumber)) {
                        setHeaderChecked(false)
                        model.isSelected = false
                        selectedNumbers.remove(model.vehicleNumber)
                    } else {
                        setHeaderChecked(true)
                        model.isSelected = true
                        selectedNumbers.add(model.vehicleNumber)
                    }
                    // With 3 vehicles and 3 selected numbers this becomes true, so the next header
                    // click clears the list.
                    allSelected = selectedNumbers.size == vehicleList.size
                }
                this@VehicleSelectionAdapter.apply {
                    notifyItemChanged(selectedPosition)
                    // Refreshing row 0 lets bindHeader recompute its check box and reset link.
                    notifyItemChanged(0)
                }
            }
            // If the initial set is {A}, selecting and then deselecting B leaves {A} again, so
            // this reports false.
            parameterCallback.onResponse(initialSelection != selectedNumbers)
        }

        fun setHeaderChecked(selected: Boolean) {
            itemViewBinding.checkBox.isSelected = selected
        }

        fun bindVehicle(model: VehicleSearchableSelectionModel?, position: Int) {
            if (model != null) {
                itemViewBinding.apply {
                    titleText.text = model.vehicleNumber
                    // Vehicle rows reuse the header layout, so the reset link is hidden here.
                    tvReset.hide()
                    setHeaderChecked(visibleItems[position - 1].isSelected == true)
                }
            }
        }
    }

    /**
     * The last holder that createViewHolder made; its selection methods work on adapter-wide
     * state.
     */
    var viewHolder: VehicleViewHolder? = null
}
