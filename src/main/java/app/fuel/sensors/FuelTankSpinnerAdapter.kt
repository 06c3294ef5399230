/*
 * Supplies FuelSensor tanks to a spinner and shows each tank's displayName. The selected item uses
 * a compact view, and the dropdown rows use a different layout. The adapter keeps tankList, which
 * is the same list passed to ArrayAdapter. setTankList replaces that list's contents in place and
 * then asks the spinner to redraw.
 */
package app.fuel.sensors

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.ui.binding.FuelTankSpinnerBinding
import app.ui.binding.ItemFilterSpinnerBinding
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelSensor

@SuppressLint("ResourceType")
class FuelTankSpinnerAdapter(context: Context, private val tankList: ArrayList<FuelSensor>) : ArrayAdapter<FuelSensor>(
    context, R.layout.item_fuel_tank_spinner_view, R.layout.item_filter_spinner, tankList) {

    override fun getCount() = tankList.size

    override fun getItem(position: Int) : FuelSensor = tankList[position]

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getDropDownItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A passed-in view is reused; the tank name is written into it before it is returned.
        view?.let { reused ->
            FuelTankSpinnerBinding.bind(reused).nameText.apply {
                // A null displayName leaves whatever text the reused view already holds.
                tankList[position].displayName?.let { text = it }
            }
            return reused
        } ?: kotlin.run {
            val spinnerViewBinding = FuelTankSpinnerBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            view = spinnerViewBinding.root
            spinnerViewBinding.nameText.apply {
                tankList[position].displayName?.let { text = it }
            }
            return view!!
        }
    }

    /**
     * Follows the same reuse-or-inflate pattern as getView, but with the dropdown row layout.
     */
    private fun getDropDownItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        view?.let { reused ->
            ItemFilterSpinnerBinding.bind(reused).textTv.apply {
                tankList[position].displayName?.let { text = it }
            }
            return reused
        } ?: kotlin.run {
            val dropDownBinding = ItemFilterSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            dropDownBinding.textTv.apply {
                tankList[position].displayName?.let { text = it }
            }
            view = dropDownBinding.root
            return view!!
        }
    }

    /**
     * The id is the position itself, so ids shift whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun setTankList(itemList: List<FuelSensor>) {
        // Returns early when the new list equals the current one. If itemList were tankList
        // itself, clear() would empty it before addAll could copy from it, and an equal list needs
        // no redraw.
        if(tankList == itemList) return
        tankList.apply {
            clear()
            addAll(itemList)
        }
        notifyDataSetChanged()
    }
}
