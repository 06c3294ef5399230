/*
 * Plays a recorded route back on a Google map by sliding a marker from point to point of
 * movements, with one ValueAnimator per segment. The constructor builds the first segment and
 * estimates an average speed. Each animation's end listener builds and starts the next segment
 * until the list runs out or the handler is not ready. Segment durations come from
 * calculateDuration, which scales map zoom and segment distance by that speed and the handler's
 * state. The handler supplies the marker, readiness and state, and it is released at the end of
 * the route, while release() stops playback and drops the map.
 */
package app.vehicle.history

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.view.animation.LinearInterpolator
import app.di2.ServiceLocator
import com.ixlevio.common.util.MapUtils as MapUtils2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject

class MovementPlayer(
    private var map: GoogleMap?,
    private val movements: ArrayList<PolyLineData>,
    private val historyPlayerInterface: MarkerHandler,
) {
    private var startIndex = 0
    private var animator: ValueAnimator? = null
    private var finished = false
    /**
     * Index in movements of the end point of the segment being animated; it starts at 1 and grows
     * by one per finished segment.
     */
    private var endCoordinateIndex = 1
    /**
     * Upper bound on the number of point pairs estimateSpeed averages over.
     */
    private val maxSamples = 11
    private var marker: Marker? = null
    private var startCoordinate: PolyLineData? = null
    private var endCoordinate: PolyLineData? = null

    /**
     * Null when estimateSpeed gives zero or NaN, in which case calculateDuration falls back to
     * 3000 ms per segment.
     */
    private var averageSpeed: Double? = null

    @Inject
    lateinit var mapUtils: MapUtils2

    init {
        marker = historyPlayerInterface.getMarker()
        if (movements.size > startIndex) {
            startCoordinate = movements[startIndex]
        }
        if (movements.size > endCoordinateIndex) {
            endCoordinate = movements[endCoordinateIndex]
        }

        // Must run before any frame, since the update listener and the end-of-route branch read
        // mapUtils.
        ServiceLocator.getInstance().getAppComponent().inject(this)
        if (startCoordinate != null && endCoordinate != null) {
            startAnimation(startCoordinate!!, endCoordinate!!, null)
        }
        // Set after startAnimation, so the first segment is built while this is still null and
        // gets the 3000 ms duration.
        averageSpeed = estimateSpeed(movements).takeIf { it > 0 }
    }

    fun getMap(): GoogleMap? {
        return map
    }

    fun getMarker(): Marker? {
        return marker
    }

    /**
     * Builds, but does not start, the animator for one segment; playAnimator() starts it. Returns
     * early if either point lacks a coordinate, and a non-null endIndex replaces
     * endCoordinateIndex before it goes to the handler's setState.
     */
    fun startAnimation(startCoordinateSrc: PolyLineData, endCoordinateSrc: PolyLineData, endIndex: Int?) {
        // Local copies captured by the listeners: the pause listener rewrites them and the end
        // listener uses endCoordinate as the next segment's start.
        var startCoordinate = startCoordinateSrc
        var endCoordinate = endCoordinateSrc
        val latitude = startCoordinate.getLatitude()?.toDouble() ?: return
        val longitude = startCoordinate.getLongitude()?.toDouble() ?: return
        val latitudeEnd = endCoordinate.getLatitude()?.toDouble() ?: return
        val longitudeEnd = endCoordinate.getLongitude()?.toDouble() ?: return

        if (endIndex != null) {
            endCoordinateIndex = endIndex
        }
        historyPlayerInterface.setState(endCoordinateIndex)
        // Frames read only animatedFraction, not the animated value, so the marker always moves
        // from start towards end.
        animator = ValueAnimator.ofFloat(latitudeEnd.toFloat(), latitude.toFloat())
        val vAnimator = animator ?: return
        vAnimator.duration = calculateDuration(latitude, longitude, latitudeEnd, longitudeEnd).toLong()
        vAnimator.interpolator = LinearInterpolator()
        vAnimator.addUpdateListener { valueAnimator ->
            updateMarkerPosition(longitude, longitudeEnd, latitude, latitudeEnd, this, endCoordinate, valueAnimator)
        }
        vAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // release() sets finished before cancelling, so an end callback raised by that
                // cancel lands here.
                if (finished) {
                    this@MovementPlayer.release()
                } else if (historyPlayerInterface.isReady() && movements.size > endCoordinateIndex + 1) {
                    cancelAnimation()
                    endCoordinateIndex += 1
                    startCoordinate = endCoordinate
                    endCoordinate = movements[endCoordinateIndex]
                    startAnimation(startCoordinate, endCoordinate, null)
                    playAnimator()
                } else if (movements.size == endCoordinateIndex + 1) {
                    // It is end of the route. release() below puts the seek bar back at 0, so the
                    // marker goes back to the first point to match it.
                    val latitude = movements[0].getLatitude()
                    val longitude = movements[0].getLongitude()
                    if (latitude != null && longitude != null) {
                        val endCoordinate = LatLng(
                            latitude.toDouble(),
                            longitude.toDouble())
                        getMarker()?.position = endCoordinate
                        getMarker()?.position?.let { mapUtils.moveCameraKeepZoom(it, getMap()) }
                    }
                    historyPlayerInterface.release()
                    cancelAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        /* Pause listeners are available from Android KitKat (API 19) */
        if (Build.VERSION.SDK_INT >= 19) {
            vAnimator.addPauseListener(object : Animator.AnimatorPauseListener {
                override fun onAnimationPause(animation: Animator) {
                    // Points the captured pair at movements[endCoordinateIndex] and the point
                    // after it, only when such a point exists.
                    if (movements.size > endCoordinateIndex + 1) {

                        startCoordinate = movements[endCoordinateIndex]
                        endCoordinate = movements[endCoordinateIndex + 1]
                    }
                }

                override fun onAnimationResume(animation: Animator) {
                }

            })
        }
    }

    private fun updateMarkerPosition(
        startLongitude: Double,
        endLongitude: Double,
        startLatitude: Double,
        endLatitude: Double,
        markerAnnimator: MovementPlayer,
        endCoordinate: PolyLineData, valueAnimator: ValueAnimator,
    ) {
        // Straight-line interpolation between the segment ends: at fraction 0.25 from latitude 10
        // to 12, the marker sits at 10.5.
        val fraction = valueAnimator.animatedFraction
        val lng =
            (1 - fraction) * startLongitude + fraction * endLongitude
        val lat =
            (1 - fraction) * startLatitude + fraction * endLatitude

        val newPosition = LatLng(
            lat,
            lng)
        markerAnnimator.getMarker()?.position = newPosition

        val animatingPosition = LatLng(endLatitude, endLongitude)
        // Checked on every frame, so the camera keeps following while the segment's end point is
        // off-screen.
        if (!markerAnnimator.mapUtils.isLatLngVisible(animatingPosition, markerAnnimator.getMap())) {
            markerAnnimator.mapUtils.animateCameraWithDuration(
                animatingPosition, markerAnnimator.getMap(),
                50)
        }
    }

    fun estimateSpeed(list: ArrayList<PolyLineData>): Double {
        var distance = 0.0
        // More than 11 points gives 11 pairs, 2 to 10 points give size minus 1 pairs, and exactly
        // 11 points or an empty list give 1 pair.
        val count: Int = if (list.size > maxSamples) maxSamples else if (list.isNotEmpty() && list.size < maxSamples) list.size - 1 else 1
        var i = 0
        // An empty list skips the loop and yields 0.0, and pairs with a missing coordinate add
        // nothing but still count in the divisor.
        if (count > 0 && list.isNotEmpty()) {
            do {
                val secondIndex = i + 1
                if (list[i].getLatitude() != null && list[i].getLongitude() != null &&
                        list[secondIndex].getLatitude() != null &&
                        list[secondIndex].getLongitude() != null) {
                    val latitude = list[i].getLatitude()!!.toDouble()
                    val longitude = list[i].getLongitude()!!.toDouble()
                    val latitudeSecond = list[secondIndex].getLatitude()!!.toDouble()
                    val longitudeSeconds = list[secondIndex].getLongitude()!!.toDouble()
                    distance += calculateDistance(latitude, longitude, latitudeSecond, longitudeSeconds)
                }
                i = secondIndex
            } while (i < count)
        }
        // With one point, count is 0, so this is 0.0 / 0 = NaN, which fails the caller's positive
        // check.
        var avgDistance = distance / count
        avgDistance *= 0.01
        return avgDistance
    }

    /**
     * Spherical law of cosines: the central angle in degrees times 60 gives nautical miles, and
     * 1.1515 converts these to statute miles.
     */
    fun calculateDistance(latitude: Double, longitude: Double, secondLatitude: Double, secondLongitude: Double): Double {
        val cosSum = (Math.sin(Math.toRadians(latitude)) * Math.sin(Math.toRadians(secondLatitude))
                     + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(secondLatitude))
                     * Math.cos(Math.toRadians(longitude - secondLongitude)))
        // Rounding can push the cosine slightly above 1 for identical points
        return 60 * 1.1515 * Math.toDegrees(Math.acos(cosSum.coerceAtMost(1.0)))
    }

    fun calculateDuration(
        latitude: Double,
        longitude: Double,
        latitudeEnd: Double,
        longitudeEnd: Double,
    ): Double {
        // Duration is zoom times segment distance divided by speed times state; zoom 15, 0.2
        // miles, speed 0.005 and state 2 give 3 / 0.01 = 300 ms.
        val state = historyPlayerInterface.getState()
        var averageSpeed = this.averageSpeed
        val multiplication: Double
        if (averageSpeed != null) {
            averageSpeed *= state.toDouble()
            val cameraPosition = getMap()?.cameraPosition

            // A map without a camera position falls back to the fixed 3000.
            multiplication = if (cameraPosition != null) cameraPosition.zoom * calculateDistance(latitude, longitude, latitudeEnd, longitudeEnd) else return 3000.0
            return multiplication / averageSpeed
        }
        return 3000.0
    }

    /**
     * Null when no animator exists; below API 19, any animator that is not running counts as
     * paused.
     */
    fun isPaused(): Boolean? {
        return if (Build.VERSION.SDK_INT >= 19) {
            animator?.isPaused
        } else {
            animator?.isRunning == false
        }
    }

    fun isRunning(): Boolean? {
        return animator?.isRunning
    }

    fun pauseAnimation() {
        // Below API 19 there is no pause, so this cancels and discards the animator.
        if (Build.VERSION.SDK_INT >= 19) {
            animator?.pause()
        } else {
            cancelAnimation()
        }
    }

    fun resumeAnimation() {
        if (Build.VERSION.SDK_INT >= 19) {
            animator?.resume()
        } else {
            animator?.start()
        }
    }

    fun playAnimator() {
        animator?.start()
    }

    /**
     * After this, play and resume calls do nothing until startAnimation builds a new animator.
     */
    fun cancelAnimation() {
        if (animator != null) {
            animator?.cancel()
            animator= null
        }
    }

    /**
     * finished is set first so the end callback fired by the cancel takes the release path.
     */
    fun release() {
        finished = true
        cancelAnimation()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        map = null
        animator = null
    }


    companion object {
        /** One frame of a segment animation (RouteAnimationListener's form of the update listener). */
        @JvmStatic
        fun onAnimationFrame(
            fromLat: Double, fromLng: Double, toLat: Double, toLng: Double,
            owner: MovementPlayer, target: kotlin.jvm.internal.Ref.ObjectRef<*>, animation: ValueAnimator,
        ) {
            // Reorders the arguments into updateMarkerPosition's longitude-first form and casts
            // the boxed target, which throws if it does not hold a PolyLineData.
            owner.updateMarkerPosition(fromLng, toLng, fromLat, toLat, owner, target.element as PolyLineData, animation)
        }
    }

}
