/*
 * Builds by reflection any ViewModel class with a public constructor taking a GoogleMap, passing
 * the held map.
 */
package app.location.inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap

class MapViewModelFactory(private val googleMap: GoogleMap) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(GoogleMap::class.java)
            .newInstance(googleMap)
    }
}
