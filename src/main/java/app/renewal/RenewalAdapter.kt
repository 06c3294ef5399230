/*
 * Lists renewal items under a "select all" header row and keeps the chosen item ids in a set that
 * survives rebinding. Row clicks toggle ids, a header click either selects all or clears, and the
 * reset link clears. After each change the affected rows are refreshed, and enableProceedCallback
 * is told whether anything is selected. getSelectedIdList hands the result to callers.
 */
package app.renewal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResponseConsumer
import app.ui.view.hide
import app.ui.view.setVisibilityState
import com.ixlevio.R
import com.ixlevio.common.widget.LocoCustomCheckBox
import com.ixlevio.vehicle1.model.RenewalDataModel

class RenewalAdapter(val enableProceedCallback: ResponseConsumer<Boolean>) :
    RecyclerView.Adapter<RenewalAdapter.ViewHolder>() {
    /**
     * Null until setRenewalList is first called, and while null the adapter shows no rows, not
     * even the header.
     */
    private var renewalList: ArrayList<RenewalDataModel>? = null
    /**
     * Holds ids rather than positions, so a selection stays tied to items. Because it is a set,
     * each id counts once.
     */
    private var selectedIds = HashSet<Long>()

    fun getSelectedIdList(): List<Long> {
        // Returns a copy whose order follows the set, not the list.
        return selectedIds.toList()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 is the "select all" header row
        when (position) {
            0 -> holder.bindHeader()
            else -> holder.bindItem(renewalList?.get(position - 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_expired_expiring, parent, false)
        return ViewHolder(view)
    }

    /**
     * Three items give four rows, and an empty list still shows the header row on its own.
     */
    override fun getItemCount(): Int {
        // One extra row for the header
        return if (renewalList == null) 0 else (renewalList?.size ?: 0) + 1
    }

    /**
     * The selection is kept, so ids chosen before the new list arrives stay in getSelectedIdList.
     */
    fun setRenewalList(renewalDataList: ArrayList<RenewalDataModel>) {
        renewalList = renewalDataList
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Listeners are attached once per holder and read adapterPosition at click time, so
            // they stay correct after recycling.
            setClickListeners()
        }

        fun bindHeader() {
            itemView.findViewById<TextView>(R.id.tv_name).text = itemView.context.resources.getString(R.string.all_text)
            itemView.findViewById<TextView>(R.id.tv_reset).apply {
                setVisibilityState(this, !selectedIds.isEmpty())
            }

            itemView.findViewById<TextView>(R.id.tv_label_expired).apply {
                hide(this)
            }

            itemView.findViewById<TextView>(R.id.tv_label_expiring).apply {
                hide(this)
            }

            // Compares counts only. Three ids selected out of three items marks the header
            // checked, and an empty list with no selection also counts as all selected.
            setCheckboxChecked(selectedIds.size == renewalList?.size)
        }

        fun setCheckboxChecked(checked: Boolean) {
            itemView.findViewById<LocoCustomCheckBox>(R.id.iv_checkbox).isSelected = checked
        }

        fun setClickListeners() {
            itemView.setOnClickListener { onItemClick() }
            itemView.findViewById<TextView>(R.id.tv_reset).setOnClickListener { onResetClick() }
        }

        private fun onItemClick() {
            val position = adapterPosition
            // adapterPosition is negative while the holder has no valid position, and such clicks
            // are dropped.
            if (position >= 0) {
                if (position == 0) {
                    // Header toggles between selecting everything and clearing the selection
                    when {
                        // With two of three items selected, a header click adds the missing id.
                        // With all three selected, it clears the set.
                        selectedIds?.size != renewalList?.size -> {
                            renewalList?.forEach { selectedIds.add(it.id) }
                        }
                        else -> {
                            selectedIds.clear()
                        }
                    }
                    notifyDataSetChanged()
                } else {
                    val renewalData = renewalList?.get(position - 1)
                    renewalData?.run {
                        when {
                            selectedIds.contains(id) -> {
                                selectedIds.remove(id)
                            }
                            else -> {
                                selectedIds.add(id)
                            }
                        }
                        // The header is refreshed too, because its checkbox and reset visibility
                        // depend on the selection.
                        notifyItemChanged(position)
                        notifyItemChanged(0)
                    }
                }
                enableProceedCallback.onResponse(selectedIds.size > 0)
            }
        }

        private fun onResetClick() {
            selectedIds.clear()
            // Reports false directly, since the selection is now empty.
            notifyDataSetChanged()
            enableProceedCallback.onResponse(false)
        }

        fun bindItem(item: RenewalDataModel?) {
            // A null item leaves the row showing whatever it held before.
            item?.run {
                itemView.findViewById<TextView>(R.id.tv_name).text = item.name
                // An item row shows exactly one of the expired or expiring labels and never the
                // reset link, which belongs to the header.
                itemView.findViewById<TextView>(R.id.tv_label_expired).apply {
                    setVisibilityState(this, isExpired)
                }
                itemView.findViewById<TextView>(R.id.tv_label_expiring).apply {
                    setVisibilityState(this, !isExpired)
                }
                itemView.findViewById<TextView>(R.id.tv_reset).apply {
                    hide(this)
                }
                setCheckboxChecked(selectedIds.contains(item.id))
            }
        }
    }
}
