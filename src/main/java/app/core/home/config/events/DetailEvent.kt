package app.core.home.config.events

import app.core.chart.label.ChartLabelEntry

/** Asks the landing screen to open a detail page; the same type as ChartLabelEntry (message names the page, object its argument). */
typealias DetailEvent = ChartLabelEntry
