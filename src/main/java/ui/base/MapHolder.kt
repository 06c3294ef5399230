/*
 * Lets callers get a GoogleMap from an implementer, which may return null.
 */
package ui.base

import com.google.android.gms.maps.GoogleMap

interface MapHolder {
    fun getMap(): GoogleMap?
}
