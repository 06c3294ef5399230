/*
 * Shows drivers as a single-choice radio list and reports the user's pick. The adapter holds the
 * chosen id in selectedId, and binding checks a row's radio button when its item id matches. A
 * click on the row or on its button stores the new id, posts it as a DriverEvent on the default
 * EventBus and redraws every row, so only one row stays checked.
 */
package app.drivers.adapter

import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drivers.event.DriverEvent
import ui.base.SearchableListAdapter
import ui.base.SortedListHelper
import app.ui.binding.NameRadioButtonBinding
import app.ui.loadmore.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.drivers.model.base.DriverModel
import org.greenrobot.eventbus.EventBus

class DriverNameAdapter(var selectedId: Long, list: List<DriverModel>) :
    SearchableListAdapter<DriverModel>(list) {

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_name_radio_button

    override fun createEmptyState(): Pair<SortedListHelper<DriverModel>, Boolean>? = null

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<DriverModel> =
        ViewHolder(NameRadioButtonBinding.bind(view))

    override fun onBindViewHolder(holder: BaseViewHolder<DriverModel>, position: Int) {
        if (holder is ViewHolder)
            // This is set on every bind, checked or not, because a recycled holder keeps the radio
            // state of the row it last showed.
            holder.binding.radioButton.isChecked =
                selectedId == visibleItems[position].uniqueId.toLong()
        super.onBindViewHolder(holder, position)
    }

    inner class ViewHolder(val binding: NameRadioButtonBinding) :
        BaseViewHolder<DriverModel>(binding.root), View.OnClickListener {

        override fun bind(driverModel: DriverModel) {
            binding.text.text = driverModel.name
        }

        override fun setup() {
        }

        init {
            itemView.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            // Skips clicks that arrive while the holder has no adapter position, such as while its
            // row is being removed.
            if (position != RecyclerView.NO_POSITION) {
                selectedId = visibleItems[position].uniqueId.toLong()
                EventBus.getDefault().post(DriverEvent("driver_name_selected", selectedId))
                notifyDataSetChanged()
            }
        }
    }
}
