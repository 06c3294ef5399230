/*
 * Customizes how the map clustering library draws vehicles: each single item gets its snippet,
 * title, centered anchors and an icon picked from its icon details, orientation and movement
 * status, and every cluster bubble is drawn black. onBeforeClusterItemRendered fills the options
 * before a marker is created, and onClusterItemRendered applies the same values to the marker once
 * it exists, so the two methods must be kept in step.
 */
package app.di.profile

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.ixlevio.R
import app.map.cluster.model.VehicleMarkerItem
import com.ixlevio.common.util.MapUtils as MapUtils2

class VehicleClusterRenderer(
    private val context: Context,
    private val googleMap: GoogleMap?,
    private val mapUtils: MapUtils2,
    clusterManager: ClusterManager<VehicleMarkerItem>
) : DefaultClusterRenderer<VehicleMarkerItem>(context, googleMap, clusterManager) {

    override fun onBeforeClusterItemRendered(item: VehicleMarkerItem, markerOptions: MarkerOptions) {
        markerOptions.snippet(item.snippet)
        markerOptions.title(item.title)
        // Anchoring at 0.5, 0.5 puts the icon's middle, not its bottom edge, on the vehicle
        // position, and the info window opens from that same point.
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.infoWindowAnchor(0.5f, 0.5f)
        mapUtils.applyMarkerOptionsIcon(markerOptions, item.iconDetails, item.orientation, item.movementStatus)
    }

    override fun onClusterItemRendered(item: VehicleMarkerItem, marker: Marker) {
        marker.snippet = item.snippet
        marker.title = item.title
        marker.setAnchor(0.5f, 0.5f)
        marker.setInfoWindowAnchor(0.5f, 0.5f)
        mapUtils.applyMarkerIcon(marker, item.iconDetails, item.orientation, item.movementStatus)
    }

    @ColorInt
    override fun getColor(clusterSize: Int): Int {
        // clusterSize is ignored, so a cluster of 3 and one of 300 get the same color.
        return ContextCompat.getColor(context, R.color.black)
    }

}
