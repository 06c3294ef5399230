/*
 * Mutable holder filled field by field; every field is nullable and starts as null.
 */
package app.model2

import com.google.android.gms.maps.model.LatLng

/** Text of a map marker's info window: a name, its address and a landmark line. */
class LocationInfo {
    var location: LatLng? = null
    var name: String? = null
    var address: String? = null
    var landmark: String? = null
}
