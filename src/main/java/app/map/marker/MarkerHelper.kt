/*
 * One static helper that empties the icon bitmap cache held by the VehicleIconManager singleton;
 * Java callers reach it as a plain static method.
 */
package app.map.marker

import android.content.Context
import app.injector.repoAlt.VehicleIconManager

/** Helpers for the map markers' cached pictures. */
object MarkerHelper {

    /** Drops the cached marker bitmaps, so markers are drawn again from fresh icons. */
    @JvmStatic
    fun clearCache(context: Context?) {
        VehicleIconManager.getInstance().iconBitmapCache.clear()
    }
}
