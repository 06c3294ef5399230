package com.ixlevio.vehicle1.history

import app.vehicle.history.PolyLineData

/**
 * The route points handed to the history player, and whether loading them succeeded.
 */
class PolylineList(
    var success: Boolean = false,
    var movements: List<PolyLineData>? = null
)
