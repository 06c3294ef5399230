package app.onboarding.fleet

import android.view.View

// Starts the fragment's postponed enter transition when the parent is about to draw
class TransitionStarter(val view: View, val fragment: FleetSizeFragment) : Runnable {

    /**
     * Runs once from a pre-draw listener, so the postponed shared image transition starts only
     * after the views are laid out.
     */
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
