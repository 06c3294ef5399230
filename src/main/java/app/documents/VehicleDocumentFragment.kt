/*
 * Shows a vehicle's document templates inside a nested navigation host and keeps the shown
 * template list bound to the current vehicle id. The id comes from the "vehicle_id" argument that
 * newInstance sets. It is passed as "entity_id" to the nested graph's start destination. It is
 * pushed again through onResult when the lambda given to the controller runs, or when the fragment
 * resumes after a pause. bindTemplateList hands that id to the list with entity type "vehicle" and
 * a callback that stops the controller's refreshing. The controller is built in setupController,
 * observes the view lifecycle and is dropped in onDestroyView.
 */
package app.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.core.search.inject.InAppNotifState
import app.document.ui.BaseDocumentFragment
import com.ixlevio.R
import com.ixlevio.documents.VehicleDocumentFragmentController
import com.ixlevio.documents.fragments.TemplateListFragment
import ui.base.EventAwareFragment

class VehicleDocumentFragment : EventAwareFragment() {

    /**
     * Filled from the arguments in onCreateView and replaced by onResult, so it holds the last
     * vehicle id bound.
     */
    private var vehicleId: Long? = null
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navGraph: NavGraph
    private var controller: VehicleDocumentFragmentController? = null
    /**
     * Set in onPause so that onResume rebinds only after a real pause, not on the first resume
     * after creation.
     */
    private var isPaused: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Bundle.getLong returns 0 when the key is absent, so vehicleId is non-null from here on.
        vehicleId = requireArguments().getLong("vehicle_id")
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_vehicle_document)
    }

    // Rebinds the currently shown template list to the given vehicle
    override fun onResult(id: Long, autoVerifyEnabled: Boolean) {
        vehicleId = id
        // The nested host may have no child yet, and then there is nothing to bind.
        if (navHostFragment.childFragmentManager.fragments.isEmpty()) return
        // Only the first child is examined, and only a TemplateListFragment is rebound; any other
        // destination is left untouched.
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        when (fragment) {
            is TemplateListFragment -> bindTemplateList(fragment)
        }
    }

    fun bindTemplateList(fragment: BaseDocumentFragment) {
        fragment.onEntitySelected(
            entityId = vehicleId.toString(),
            entityType = "vehicle",
            refreshType = { controller?.stopRefreshing() }
        )
    }

    override fun getScreenName(): String? = "Documents"

    override fun setupController(view: View) {
        super.setupController(view)
        controller = VehicleDocumentFragmentController(view) {
            vehicleId?.let { onResult(it, false) }
        }
        // Registered on the view lifecycle, so the controller follows view creation and
        // destruction rather than the fragment's longer life.
        viewLifecycleOwner.lifecycle.addObserver(controller!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_controller_vehicle_document) as NavHostFragment
        navGraph = navHostFragment.navController.navInflater.inflate(
            R.navigation.nav_graph_document_templates
        )
        // The start destination is fixed before setGraph because the bundle passed to setGraph
        // becomes the arguments of that start destination.
        navGraph.setStartDestination(R.id.templateListFragment)

        navHostFragment.navController.setGraph(navGraph, Bundle().apply {
            putString("entity_type", "vehicle")
            putString("entity_id", vehicleId?.toString())
            putString("entry_source", "vehicle_details_to_per_template")
        })

        // Show in-app notification for Documents tab
        if (InAppNotifState.isEligibleForScreen(8)) {
            showInAppNotif(R.id.inAppNotifContainer, "Documents")
        } else {
            dismissInAppIfFinished()
        }
        
    }

    override fun getQuery(): String = "Documents"

    override fun initSearch(searchView: SearchView) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the refresh callback built in bindTemplateList does nothing, because it
        // reaches the controller through a null-safe call.
        controller = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe call covers menus that have no verify_driver item.
        menu.findItem(R.id.verify_driver)?.isVisible = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            // autoVerifyEnabled is not used by onResult, so false here has no effect.
            vehicleId?.let { onResult(it, false) }
            isPaused = false
        }
    }

    companion object {
        /**
         * Stores the id under the same key that onCreateView reads back.
         */
        fun newInstance(vehicleId: Long): Fragment {
            return VehicleDocumentFragment().apply {
                arguments = Bundle().apply {
                    putLong("vehicle_id", vehicleId)
                }
            }
        }
    }
}
