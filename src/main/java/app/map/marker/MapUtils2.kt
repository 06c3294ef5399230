package app.map.marker

import com.ixlevio.common.util.MapUtils

/** The app's map helpers (MapUtils) under the name the injectors and map screens use. */
class MapUtils2 : MapUtils()
