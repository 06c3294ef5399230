/*
 * Shows Google Places autocomplete predictions in a RecyclerView and reports the place a user
 * taps. Typed text goes through getFilter: performFiltering calls fetchPredictions, which blocks
 * its worker thread on the Places request, and publishResults swaps the result into placesList and
 * redraws. Tapping a row calls fetchSelectedPlace, and its asynchronous result goes through
 * showPlaceLatLng to the selectedPlace callback. showProgress is called with true as each request
 * starts.
 */
package app.places

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.places.viewholder.PlacesViewHolder
import app.ui.binding.PlaceItemBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.ixlevio.R
import com.ixlevio.googlePlaces.model.PlaceAutocomplete
import java.util.concurrent.TimeUnit

open class PlacesAdapter(
    private val context: Context,
    private val selectedPlace: (place: Place) -> Unit,
    private val showProgress: (showProgress: Boolean) -> Unit
) : RecyclerView.Adapter<PlacesViewHolder>(), Filterable {

    private var placesList: ArrayList<PlaceAutocomplete> = arrayListOf()
    /**
     * Created once in init from the given context and shared by both the prediction requests and
     * the place requests.
     */
    private val placesClient: PlacesClient
    override fun getItemCount(): Int {
        return placesList.size
    }

    init {
        placesClient = Places.createClient(context)
    }

    /**
     * Selected place information is returned by this method
     */
    private fun fetchSelectedPlace(placeAutocomplete: PlaceAutocomplete, view: View) {
        showProgress(true)
        // Only these four fields are requested, so the Place passed to selectedPlace carries just
        // its ID, name, coordinates and address.
        val placeFields = listOf(
            Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS
        )

        val request = FetchPlaceRequest.builder(placeAutocomplete.placeId.toString(), placeFields)
            .build()

        // The listeners run when fetchPlace completes. Success hides progress and hands the place
        // on, while the failure branch reacts only to ApiException, by hiding progress and showing
        // a toast.
        placesClient.fetchPlace(request).addOnSuccessListener { response ->
            showPlaceLatLng(response)
        }.addOnFailureListener {
            if (it is ApiException) {
                showProgress(false)
                Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Final information received after request place id
     */
    private fun showPlaceLatLng(response: FetchPlaceResponse?) {
        showProgress(false)
        response?.place?.let { selectedPlace(it) }
    }

    /**
     * Fetch predictions of the given query
     */
    private fun fetchPredictions(constraint: CharSequence): ArrayList<PlaceAutocomplete> {
        // Starts empty, so a failed, timed-out or null response returns an empty list and the
        // filter then clears the rows.
        val list = ArrayList<PlaceAutocomplete>()
        showProgress(true)
        // A fresh session token is made for every query, so consecutive keystrokes are not grouped
        // into one session.
        val token = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder().setSessionToken(token)
            .setQuery(constraint.toString()).build()
        val task: Task<FindAutocompletePredictionsResponse> =
            placesClient.findAutocompletePredictions(request)
        try {
            // Blocks the calling thread for up to 60 seconds, and Tasks.await rejects being called
            // on the main thread, so this relies on running inside performFiltering. A timeout or
            // failure is only logged, and the isSuccessful check below then skips the results.
            Tasks.await(task, 60, TimeUnit.SECONDS)
        } catch (e: Exception) {
            "getPredictions ${e.message}".log()
        }
        showProgress(false)

        if (task.isSuccessful) {
            val findAutoCompletePredictionsResponse: FindAutocompletePredictionsResponse? =
                task.result
            if (findAutoCompletePredictionsResponse != null) {
                // Each prediction becomes one row, and placeText keeps the typed query. Passing
                // null to getPrimaryText and getFullText requests plain text without highlight
                // styling.
                for (prediction: AutocompletePrediction in findAutoCompletePredictionsResponse.autocompletePredictions) {
                    "prediction.placeId ${prediction.placeId}".log()
                    list.add(
                        PlaceAutocomplete(
                            placeText = constraint.toString(),
                            placeId = prediction.placeId,
                            primaryText = prediction.getPrimaryText(null).toString(),
                            fullText = prediction.getFullText(null).toString()
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * override filter method to get the data based on what user
     * types
     *
     * @return Filtered data
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                constraint?.apply {
                    // The predictions are fetched on the filter's worker thread and handed to
                    // publishResults, which replaces placesList on the main thread. A null
                    // constraint leaves the previous list and returns empty results.
                    val list = fetchPredictions(constraint)
                    results.values = list
                    results.count = list.size
                }
                return results
            }

            /**
             * results.values is typed Any, so the cast to the list built in performFiltering is
             * unchecked. A null or other value leaves placesList unchanged.
             */
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The adapter shows placesList, which takes the list from results here, and every
                // change redraws all rows.
                (results?.values as? ArrayList<PlaceAutocomplete>)?.let { placesList = it }
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(googlePlacesViewHolder: PlacesViewHolder, position: Int) {
        val placeAutocomplete = placesList[position]
        googlePlacesViewHolder.bind(placeAutocomplete)
        // The listener is set again on every bind, so a recycled view selects the prediction at
        // its current position.
        googlePlacesViewHolder.itemView.setOnClickListener {

            fetchSelectedPlace(placeAutocomplete, it)
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesViewHolder {
        return PlacesViewHolder(
            PlaceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
