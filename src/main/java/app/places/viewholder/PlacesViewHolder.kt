/*
 * Holds a generated view binding and copies a place suggestion's primary text into the area view
 * and its full text into the address view.
 */
package app.places.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlaceItemBinding
import com.ixlevio.googlePlaces.model.PlaceAutocomplete

/** Row of a place suggestion: its name and its full address. */
class PlacesViewHolder(private val binding: PlaceItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(placeAutocomplete: PlaceAutocomplete) {
        binding.areaText.text = placeAutocomplete.primaryText
        binding.addressText.text = placeAutocomplete.fullText
    }
}
