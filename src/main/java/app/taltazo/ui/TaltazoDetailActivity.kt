/*
 * Container activity that declares the window's own content view as its container id and shows the
 * detail fragment built from the intent's id.
 */
package app.taltazo.ui

import android.os.Bundle
import ui.base.ContainerActivity

/** Hosts the detail page of the toll tag named by the "taltazo_id" extra. */
class TaltazoDetailActivity : ContainerActivity() {

    override val containerId = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, when there is no saved state; on recreation the fragment is
        // not shown again from here.
        if (savedInstanceState == null)
            showFragment(TaltazoDetailFragment.newInstance(intent.getStringExtra("taltazo_id")), false, "")
    }
}
