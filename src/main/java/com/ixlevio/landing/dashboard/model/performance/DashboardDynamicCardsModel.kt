package com.ixlevio.landing.dashboard.model.performance

import app.model.TimeframeChart
import com.google.gson.annotations.SerializedName

/**
 * Dashboard performance cards; DashboardRepository forwards the body as an event payload.
 */
class DashboardDynamicCardsModel(
    @SerializedName("cards") val cards: List<TimeframeChart>? = null
)
