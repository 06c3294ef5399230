package app.home.event

/** The cards tab's name for the landing screen's show/hide-FAB event. */
typealias FabVisibilityEvent = app.requestform.event.ShowHideFabEvent
