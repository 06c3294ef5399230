package app.onboarding.callback

/**
 * Implemented by the fleet size screen, whose layout binds to it as its view model.
 */
interface FleetSizeListener {
    /**
     * Called when the user selects a size the fleet
     * @param size, number for the fleet selected
     */
    fun onSizeSelected(size: Int)
    /**
     * Called when the user wishes to select a different vehicle type
     */
    fun onBack()
}
