/*
 * Wraps one GoogleMap and mirrors its state into LiveData. Each flag starts from the map's current
 * type or traffic setting. Every change writes the map first and then reads it back into the
 * flags, so the flags always match the map.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap

/**
 * Map settings of one map: terrain or satellite view (each toggles back to the normal view),
 * traffic layer, and the petrol-pump layer flag.
 */
class MapConfigViewModel(private val googleMap: GoogleMap) : ViewModel() {
    val petrolPumpsEnabled = MutableLiveData(false)
    val terrainEnabled = MutableLiveData(googleMap.mapType == GoogleMap.MAP_TYPE_TERRAIN)
    val satelliteEnabled = MutableLiveData(googleMap.mapType == GoogleMap.MAP_TYPE_HYBRID)
    val trafficEnabled = MutableLiveData(googleMap.isTrafficEnabled)

    /** 1 toggles the terrain view, 4 the satellite view. */
    fun funChangeMapView(viewCode: Int) {
        // Any code other than 1 selects the hybrid type, not only 4.
        val mapType = if (viewCode == 1) GoogleMap.MAP_TYPE_TERRAIN else GoogleMap.MAP_TYPE_HYBRID
        // With the map on terrain, code 1 sets normal and code 4 switches to hybrid. Both flags
        // are then recomputed, so at most one is true.
        googleMap.mapType = if (googleMap.mapType == mapType) GoogleMap.MAP_TYPE_NORMAL else mapType
        terrainEnabled.value = googleMap.mapType == GoogleMap.MAP_TYPE_TERRAIN
        satelliteEnabled.value = googleMap.mapType == GoogleMap.MAP_TYPE_HYBRID
    }

    fun toggleTraffic() {
        googleMap.isTrafficEnabled = !googleMap.isTrafficEnabled
        // The flag is read back from the map, not just negated.
        trafficEnabled.value = googleMap.isTrafficEnabled
    }
}
