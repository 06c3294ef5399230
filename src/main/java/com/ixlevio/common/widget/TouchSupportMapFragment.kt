/*
 * The map view from SupportMapFragment is wrapped in a FrameLayout. Every touch therefore passes
 * the wrapper's dispatchTouchEvent first. The listener is read on each event, so setting or
 * clearing it at any time takes effect on the next touch.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * A map fragment that reports every touch on the map to a listener before the map handles it.
 */
class TouchSupportMapFragment : SupportMapFragment() {

    interface MapTouchListener {
        fun onTouch(event: MotionEvent?): Boolean
    }

    /**
     * Renaming the property's generated setter avoids a JVM clash with setTouchListener below,
     * which has the same signature.
     */
    @set:JvmName("assignTouchListener")
    var touchListener: MapTouchListener? = null

    fun setTouchListener(listener: MapTouchListener?) {
        touchListener = listener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mapView = super.onCreateView(inflater, container, savedInstanceState)
        val wrapper = TouchableWrapper(requireContext())
        wrapper.addView(mapView)
        // The wrapper becomes the fragment's root view, so getView() returns it rather than the
        // map view.
        return wrapper
    }

    private inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            // The listener's return value is ignored. The event always goes on to the map, so the
            // listener cannot swallow gestures.
            touchListener?.onTouch(ev)
            return super.dispatchTouchEvent(ev)
        }
    }
}
