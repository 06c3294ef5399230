/*
 * Supplies one shared info-window view for map markers and for cluster items. The binding is
 * inflated once, on first use, and reused for every marker. For that reason bindMarkerTag has to
 * be called before a window opens, because the window shows whichever tag was bound last, no
 * matter which marker it belongs to.
 */
package app.map

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.map.cluster.model.VehicleMarkerItem
import app.model2.LocationInfo
import app.ui.binding.MarkerInfoWindowBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.ixlevio.common.application.LocoApplication
import com.google.maps.android.clustering.ClusterManager

class MarkerInfoWindow {

    /**
     * Inflated lazily with the application's base context and no parent view.
     */
    private val infoWindowViewBinding: MarkerInfoWindowBinding by lazy {
        MarkerInfoWindowBinding.inflate(
            LayoutInflater.from(LocoApplication.getInstance().baseContext),
        )
    }

    private val infoWindowAdapter = object : GoogleMap.InfoWindowAdapter {
        override fun getInfoContents(marker: Marker): View? {
            return infoWindowViewBinding.rootLayout.apply {
                // Fixed 400 px width; the height wraps the text.
                layoutParams = LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.WRAP_CONTENT)

            }
        }

        override fun getInfoWindow(marker: Marker): View? {
            // Returning null here makes the map draw its default frame around the view from
            // getInfoContents.
            return null
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun attachTo(googleMap: GoogleMap) {
        googleMap.setInfoWindowAdapter(infoWindowAdapter)
    }

    fun attachToClusterManager(
        clusterManager: ClusterManager<VehicleMarkerItem>?,
        clusterItemInfoWindowClickListener: ClusterManager.OnClusterItemInfoWindowClickListener<VehicleMarkerItem>
    ) {
        // Sets the adapter on the cluster manager's marker collection rather than on the map
        // itself.
        clusterManager?.getMarkerCollection()
            ?.setInfoWindowAdapter(infoWindowAdapter)
        clusterManager?.setOnClusterItemInfoWindowClickListener(clusterItemInfoWindowClickListener)
    }

    fun bindMarkerTag(markerTag: LocationInfo) {
        infoWindowViewBinding.apply {
            titleText.text = markerTag.name
            subTitleText.text = markerTag.address
            descriptionText.text = markerTag.landmark
        }
    }

}
