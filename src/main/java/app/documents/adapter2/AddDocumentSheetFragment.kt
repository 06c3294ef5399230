/*
 * Builds a sheet that offers document categories to add, shown in a three-column grid behind a
 * floating action button. The button is visible only when document permissions are writable, and
 * tapping it expands it; CategoryAdapter gets a callback that collapses it again. The category
 * list is rebuilt in each onViewCreated in a fixed order. Vehicle is gated by a visibility flag,
 * and driver, consigner ("company") and user are each gated by write permission. "others" is
 * always added. The binding lives from onCreateView to onDestroyView, so each access goes through
 * a safe call.
 */
package app.documents.adapter2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.di.members.PermissionsManager
import app.documents.adapter.CategoryAdapter
import app.ui.binding.AddDocumentSheetBinding
import app.core.search.config.flags.DocumentVisibility
import app.ui.view.setVisibilityState
import com.ixlevio.R
import com.ixlevio.documents.models.CategoryDocumentModel
import ui.base.BaseFragment

class AddDocumentSheetFragment : BaseFragment() {

    /**
     * Null outside the view lifecycle; showFab reaches it through a fragment reference.
     */
    var binding: AddDocumentSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AddDocumentSheetBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getScreenName(): String = "Add Document Sheet Fragment"

    override fun setViewId(): Int {
        return 0
    }

    override fun setupComponents() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with true treats missing permissions the same as read-only, which hides the
        // button.
        binding?.addFab?.setVisibilityState(PermissionsManager.getDocumentPermissions()?.isWritable == true)

        binding?.addFab?.setOnClickListener { v: View? -> showFab(this@AddDocumentSheetFragment, v) }
        // Insertion order is display order. For example, with the vehicle flag off and only driver
        // write permission, the grid shows driver, then others.
        val list: ArrayList<CategoryDocumentModel> = ArrayList()
        if (DocumentVisibility.shouldShowVehicleDocuments()) {
            val vehicleDocument =
                CategoryDocumentModel(
                    getString(R.string.vehicle_document),
                    R.drawable.ic_vehicle_document,
                    "vehicle"
                )
            list.add(vehicleDocument)
        }
        if (PermissionsManager.getDriverPermissions()?.isWritable == true) {
            val driverDocument =
                CategoryDocumentModel(
                    getString(R.string.driver_document),
                    R.drawable.ic_driver_document,
                    "driver"
                )
            list.add(driverDocument)
        }
        if (PermissionsManager.getConsignerPermissions()?.isWritable == true) {
            val consignerDocument = CategoryDocumentModel(
                getString(R.string.consigner_document),
                R.drawable.ic_consigner_document,
                "company"
            )
            list.add(consignerDocument)
        }

        if (PermissionsManager.getUserPermissions()?.isWritable == true) {
            list.add(
                CategoryDocumentModel(
                    getString(R.string.user_document),
                    R.drawable.ic_users_document,
                    "user"
                )
            )
        }

        // Added unconditionally, so the adapter never receives an empty list.
        val otherDocument = CategoryDocumentModel(
            getString(R.string.other_document),
            R.drawable.ic_other_document,
            "others"
        )
        list.add(otherDocument)
        // With 3 spans, all five categories fill one row of three and a second row of two.
        binding?.addDocumentRv?.layoutManager = GridLayoutManager(requireContext(), 3)
        binding?.addDocumentRv?.adapter = CategoryAdapter(list, closeFabListener = {
            hideFab()
        })
    }

    fun hideFab() {
        // Collapses only when expanded, so calling this from the adapter is harmless when the
        // button is already closed.
        if (binding?.addFab?.isExpanded == true) {
            binding?.addFab?.setExpanded(false)
        }
    }

    /**
     * Ignores v and expands the button of the given fragment, which at its only call site is this
     * instance.
     */
    private fun showFab(parentFragment: AddDocumentSheetFragment, v: View?) {
        parentFragment.binding?.addFab?.setExpanded(true)
    }

    companion object {
        fun newInstance(): AddDocumentSheetFragment = AddDocumentSheetFragment()
    }
}
