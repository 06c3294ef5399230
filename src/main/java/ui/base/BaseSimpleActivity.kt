/*
 * Runs an overridable injection hook during onCreate.
 */
package ui.base

import android.os.Bundle

/**
 * A BaseActivity that fills its injected fields in onCreate (injectDependencies) and shows a
 * layout whose container view receives the fragments.
 */
abstract class BaseSimpleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so whatever the parent sets up there already exists while a
        // subclass injects.
        injectDependencies()
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun injectDependencies() {}

    fun setContentWithContainer(layoutRes: Int, containerId: Int) = setContentLayout(layoutRes, containerId)
}
