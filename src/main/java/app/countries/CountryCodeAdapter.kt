/*
 * Lists countries as single-choice rows, each showing a flag and a "name (calling code)" label,
 * with one selected row tracked by index. The selection starts at the row equal to the model
 * passed in. A tap moves the selection, refreshes the old and new rows so their radio state
 * rebinds, then reports the tapped country to the listener.
 */
package app.countries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.common.model.CountryCodesModel
import androidx.databinding.DataBindingUtil
import app.dialog.CountryCodeDialogFragment.CountrySelectionListener
import app.map.marker.DeviceUtil
import app.ui.binding.RadioOptionBindingBase

class CountryCodeAdapter(
    model: CountryCodesModel?,
    val countries: List<CountryCodesModel>?,
    val countrySelectionListener: CountrySelectionListener
) :
    RecyclerView.Adapter<CountryCodeAdapter.CountryViewHolder>() {

    /**
     * indexOf gives -1 when the model is not in the list, so no row starts selected; a null list
     * gives 0.
     */
    private var selectedIndex: Int = countries?.indexOf(model) ?: 0

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val model = countries?.get(position)
        holder.bind(model)
        holder.setSelectedState(selectedIndex == position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): CountryViewHolder {
        val binding: RadioOptionBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_single_choice,
            parent,
            false
        )
        return CountryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countries?.size ?: 0
    }

    inner class CountryViewHolder(
        val itemBinding: RadioOptionBindingBase
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        init {

            // Below API 23 the Context-taking setTextAppearance overload is used, because the
            // single-argument form is unavailable there.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                itemBinding.subtitleText.setTextAppearance(R.style.Heading)
            } else {
                itemBinding.subtitleText.setTextAppearance(itemBinding.root.context, R.style.Heading)
            }

            itemBinding.root.setOnClickListener {
                // Ignores taps that arrive while the row has no adapter position.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val index = selectedIndex
                // Tapping row 4 while row 1 is selected sets the index to 4 and refreshes rows 1
                // and 4, so only row 4 then shows as selected.
                selectedIndex = adapterPosition
                notifyItemChanged(index)
                notifyItemChanged(adapterPosition)
                countrySelectionListener.onCountrySelected(countries?.get(adapterPosition))
            }
        }

        fun setSelectedState(isSelected: Boolean) {
            itemBinding.radioButton.isSelected = isSelected
        }

        fun bind(model: CountryCodesModel?) {
            if (model == null) {
                return
            }


            itemBinding.subtitleText.text = "${model.name} (${model.calling_code})"
            itemBinding.titleText.text =    DeviceUtil.countryCodeToFlagEmoji(model.country_code)

        }
    }
}
