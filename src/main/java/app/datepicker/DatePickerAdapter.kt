/*
 * Adapts date intervals for a spinner. The selected view shows the label plus the formatted range.
 * Each dropdown row shows the label, or for an interval with id -1 the formatted range. Count and
 * items come from displayedItems rather than the list given to ArrayAdapter, so setItems and
 * addItem change what is shown. The constructor injects a DateTimeFilterManager, which
 * formatTimeRange uses to spot ranges starting at the all-time start and show a fixed string for
 * them.
 */
package app.datepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.callback.DateRangePair
import app.di2.ServiceLocator
import app.map.marker.DateFormatter
import app.format.DateFormats
import app.ui.binding.ItemFilterSpinnerBinding
import app.ui.binding.TextSpinnerItemBinding
import com.ixlevio.R
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DatePickerAdapter(
    context: Context,
    private val intervals: List<DatePickerInterval>,
    private val layoutInflater: LayoutInflater,
    resource: Int,
    textViewResourceId: Int
) : ArrayAdapter<Any>(
    context,
    resource,
    textViewResourceId,
    intervals
) {

    /**
     * Starts as the constructor's list object itself, not a copy, so addItem inserts into the
     * caller's list until setItems replaces it.
     */
    private var displayedItems: MutableList<DatePickerInterval> = intervals as MutableList<DatePickerInterval>

    @Inject
    lateinit var dateTimeFilterManager: DateTimeFilterManager

    override fun getCount(): Int {
        return displayedItems.size
    }

    override fun getItem(position: Int): DatePickerInterval {
        return displayedItems[position]
    }

    /**
     * Ids are positions, so an item's id changes when addItem shifts it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setItems(itemList: MutableList<DatePickerInterval>) {
        this.displayedItems = itemList
        notifyDataSetChanged()
    }

    // --- Inner Class for DropDown View ---
    inner class DropDownViewHolder(
        private val view: View,
        private val binding: ItemFilterSpinnerBinding
    ) {
        val root: View
            get() = view

        fun bind(interval: DatePickerInterval) {
            // An id of -1 marks an interval shown by its range rather than its label.
            if (interval.id != -1) {
                binding.textTv.text = interval.label
            } else {

                binding.textTv.text = formatTimeRange(interval.range, context)
            }
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildDropDownView(position, convertView, parent)
    }

    fun buildDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: DropDownViewHolder
        if (convertView == null) {
            val dropDownBinding: ItemFilterSpinnerBinding = ItemFilterSpinnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = DropDownViewHolder(dropDownBinding.root, dropDownBinding)
            holder.root.tag = holder
        } else {
            // A reused view must have been built by this method, since its tag is cast to
            // DropDownViewHolder.
            holder = convertView.tag as DropDownViewHolder
        }
        holder.bind(displayedItems[position])
        return holder.root
    }

    // --- Inner Class for Spinner View ---
    inner class SpinnerViewHolder(
        private val binding: TextSpinnerItemBinding,
        interval: DatePickerInterval
    ) {
        /**
         * Binding happens on construction, and buildSpinnerView does not keep the holder.
         */
        init {
            bind(interval)
        }

        fun bind(interval: DatePickerInterval) {
            binding.nameText.text = interval.label
            binding.tvDateTimeRange.text = formatTimeRange(interval.range, context)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildSpinnerView(position, convertView, parent)
    }

    /**
     * Binds to the given convertView when one is supplied and inflates a fresh binding otherwise;
     * the view shown is always rebound to the current item.
     */
    fun buildSpinnerView(position: Int, convertView: View?, parent: ViewGroup): View {
        val spinnerViewBinding: TextSpinnerItemBinding = if (convertView != null) {
            TextSpinnerItemBinding.bind(convertView)
        } else TextSpinnerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        SpinnerViewHolder(spinnerViewBinding, displayedItems[position])
        // Unlike the dropdown view, the tag here holds the interval itself rather than a holder.
        if (convertView != null) {
            convertView.tag = displayedItems[position]
        } else {
            spinnerViewBinding.root.tag = displayedItems[position]
        }
        return convertView ?: spinnerViewBinding.root
    }

    /**
     * Runs during construction, so dateTimeFilterManager is set before any view building or range
     * formatting reads it.
     */
    init {
        ServiceLocator
            .getInstance()
            .buildDataComponent()
            .inject(this)
    }

    /**
     * i must lie between 0 and the current count. notifyDataSetChanged makes the spinner redraw.
     */
    fun addItem(i: Int, item: DatePickerInterval) {
        displayedItems.add(i, item)
        notifyDataSetChanged()
    }

    /**
     * Returns null for a missing range; otherwise both ends must be non-null unless the start
     * equals getAllTimeStart().
     */
    fun formatTimeRange(timeStamps: DateRangePair<Long?, Long?>?, context: Context): String? {
        if (timeStamps == null) {
            return null
        }
        val start = timeStamps.firstParam
        // The comparison is exact to the millisecond against the injected manager's fixed start,
        // so only ranges starting at that same value get the fixed string.
        val allTimeStartTimestamp = dateTimeFilterManager.getAllTimeStart().millis

        val formattedTimeRange = if (start != null && start == allTimeStartTimestamp) {
            context.getString(R.string.till_current_day_time)
        } else {
            // Builds "date time - date time". The times are uppercased with Locale.ROOT, so the
            // case mapping does not depend on the device locale.
            String.format(
                "%s %s - %s %s",
                DateFormatter.formatTimestamp(timeStamps.firstParam!!),
                DateFormats.formatTime().format(Date(start!!)).uppercase(
                    Locale.ROOT
                ),
                DateFormatter.formatTimestamp(timeStamps.secondParam!!),
                DateFormats.formatTime().format(Date(
                    timeStamps.secondParam!!
                )).uppercase(
                    Locale.ROOT
                )
            )
        }

        return formattedTimeRange

    }
}
