package app.home.menu

/**
 * Interface whose public fields name the views that ViewVersionTracker resets to version 0.
 */
interface TabNames
