/*
 * Spinner adapter that shows each interval pair's label, using one layout for the closed spinner
 * and another for the drop-down list. getView and getDropDownView each route to a builder that
 * reuses or inflates a binding and writes the label through a short-lived holder. The count and
 * item lookups read the same list that is handed to the ArrayAdapter superclass.
 */
package app.intervals

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.callback.DateRangePair
import app.ui.binding.ItemFilterSpinnerBinding
import app.ui.binding.ObdSpinnerItemBinding
import com.ixlevio.R

@SuppressLint("ResourceType")
class IntervalSpinnerAdapter(context: Context, intervalList: List<DateRangePair<String, Int>>)
    : ArrayAdapter<DateRangePair<String, Int>>(
    context,
    R.layout.item_obd_spinner_view,
    R.layout.item_filter_spinner,
    intervalList
) {

    /**
     * Same list passed to the superclass; the count, item and label lookups all read this
     * reference.
     */
    val intervals = intervalList

    override fun getCount(): Int {
        return intervals.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Both builders bind a recycled convertView in place and only inflate when none is
        // supplied.
        return createDropDownView(position, convertView, parent)
    }

    /**
     * Indexing the list throws IndexOutOfBoundsException for a position outside 0 until size,
     * rather than returning null.
     */
    override fun getItem(position: Int): DateRangePair<String, Int>? {
        return intervals[position]
    }

    /**
     * Ids are positions, so an id follows its slot, not its item, when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    fun createDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding: ItemFilterSpinnerBinding = if (convertView != null) {
            ItemFilterSpinnerBinding.bind(convertView)
        } else ItemFilterSpinnerBinding.inflate(
            inflater,
            parent,
            false
        )
        // Only the label half of the pair is rendered; the Int half is not shown.
        val name = intervals[position].firstParam
        DropDownViewHolder(itemBinding, name)
        // The holder only writes text into the binding; it is not stored as a view tag.
        return convertView ?: itemBinding.root
    }

    fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding: ObdSpinnerItemBinding = if (convertView != null) {
            ObdSpinnerItemBinding.bind(convertView)
        } else ObdSpinnerItemBinding.inflate(
            inflater,
            parent,
            false
        )
        // Same pattern as the drop-down: the label is bound into the reused or new binding.
        val name = intervals[position].firstParam
        SpinnerViewHolder(itemBinding, name)
        return convertView ?: itemBinding.root
    }

    /**
     * Wraps the drop-down binding and sets its textTv to the label on construction; bindText can
     * overwrite it later.
     */
    inner class DropDownViewHolder constructor(
        val view: ItemFilterSpinnerBinding,
        interval: String
    ) {
        init {
            bindText(interval)
        }

        fun bindText(interval: String) {
            view.textTv.text = interval
        }
    }

    /**
     * Closed-spinner counterpart that writes the label into the binding's name view.
     */
    inner class SpinnerViewHolder constructor(
        val view: ObdSpinnerItemBinding,
        interval: String
    ) {

        init {
            bindText(interval)
        }

        fun bindText(interval: String) {
            view.name.text = interval
        }
    }

}
