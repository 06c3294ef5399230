/*
 * Lets the user enter a vehicle number and display name, pick from a horizontal strip of vehicle
 * icons with page dots, and submit the entry through AddVehicleViewModel. initViews reads binding,
 * which is only assigned in onCreateView. Saving validates the number, shows the loader and
 * observes the LiveData that searchDocuments returns. onVehicleAdded then hides the loader and
 * either shows a toast and navigates to the template list with the new entity's details, or shows
 * the error. The entity type and the prefilled number come from the fragment arguments.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.Resource
import app.map.marker.ToastHelper
import app.ui.view.MenuHelper
import app.ui.view.hide
import app.ui.view.show
import app.ui.binding.AddVehicleBinding
import app.document.ui.BaseDocumentFragment
import app.document.ui.PdfDocumentHelper
import app.documents.viewmodel.AddVehicleViewModel
import vehicle.icon.adapter.IconAdapter
import app.injector.repoAlt.VehicleIconManager
import com.ixlevio.R
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel

class AddVehicleFragment : BaseDocumentFragment() {

    private val viewModel: AddVehicleViewModel by viewModels()

    lateinit var binding: AddVehicleBinding

    override fun initViews() {
        val entityType = requireArguments().getString("entity_type")
        setScreenTitle(
            PdfDocumentHelper.getDetailsTitle(
                entityType
            )
        )
        binding.addVehicleButton.setOnClickListener { onSaveClicked() }
        // Prefills the number field from the "entity_value" argument.
        binding.vehicleNumberEt.setText(requireArguments()?.getString("entity_value"))
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.iconLayout.iconRecyclerView.setLayoutManager(layoutManager)
        binding.iconLayout.iconRecyclerView.setAdapter(
            IconAdapter(
                VehicleIconManager.getInstance().getAllDataCopy(),
                0,
                VehicleIconDetailsActivityViewModel.DetailsSection.VEHICLE_ICON
            )
        )
        binding.iconLayout.iconRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // At the left edge the first dot is lit. Otherwise the dot one before the last
                // visible item is lit. For example, if items 3 to 5 are visible, dot 4 is lit.
                // This runs on each scroll state change, not on every scrolled pixel.
                if (recyclerView.canScrollHorizontally(-1)) {
                    selectPage(layoutManager.findLastVisibleItemPosition() - 1)
                } else {
                    selectPage(0)
                }
            }

        })
        setupDots()
    }


    /**
     * Dots start at i = 1, so count icons give count minus one dots: 5 icons give dots 0 to 3.
     * With 0 or 1 icons, no dots are added.
     */
    private fun setupDots() {
        val count = VehicleIconManager.getInstance().getAllDataCopy().size
        var i = 1
        while (i < count) {
            // Inflating against a throwaway RelativeLayout without attaching gives the dot layout
            // params before it is added to dotsContainer.
            val dotView = layoutInflater.inflate(
                R.layout.layout_vehicle_icon_dots,
                RelativeLayout(requireContext()),
                false
            )
            val icon = dotView.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
            icon.setImageResource(R.drawable.bg_shape_dot_gray)
            binding.iconLayout.dotsContainer.addView(dotView)
            i++
        }
        // Default first dot
        highlightDot(0)
    }

    private fun selectPage(position: Int) {
        highlightDot(position)
    }

    /**
     * Every dot is reset to gray before one is set to teal, so only one dot is ever highlighted.
     */
    private fun highlightDot(index: Int) {
        val count = binding.iconLayout.dotsContainer.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val dotView = binding.iconLayout.dotsContainer.getChildAt(i)
                val icon = dotView.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
                icon.setImageResource(R.drawable.bg_shape_dot_gray)
            }
        }
        // getChildAt returns null for an index outside the children, such as 4 when only dots 0 to
        // 3 exist. In that case all dots stay gray.
        val selectedDot = binding.iconLayout.dotsContainer.getChildAt(index)
        selectedDot?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
            ?.setImageResource(R.drawable.bg_shape_dot_teal)

        // Passes the teal dot's drawable to MenuHelper.clearDrawableTint after it is set.
        selectedDot?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)?.drawable?.let {
            MenuHelper.clearDrawableTint(it)
        }
    }

    private fun onSaveClicked() {
        // Only the vehicle number is validated here. The display name is sent as typed. A missing
        // "entity_type" argument is sent as an empty string.
        if (viewModel.validateFields(binding.vehicleNumberEt.text.toString())) {
            binding.progressView.llLoader.show()
            val result = viewModel.searchDocuments(
                requireArguments().getString("entity_type", ""),
                AddVehicleRequest(
                    entityValue = binding.vehicleNumberEt.text.toString(),
                    entityDisplayName = binding.vehicleDisplayNameEt.text.toString(),
                )
            )
            // attach the observer only if none is attached yet
            if (!result.hasObservers()) {
                // A second observer on the same LiveData would run onVehicleAdded twice per
                // update. Binding it to viewLifecycleOwner ends observation when the view is
                // destroyed.
                result.observe(viewLifecycleOwner, ::onVehicleAdded)
            }
        }
    }

    /**
     * Value and error are checked on their own. If a resource has neither, the loader stays
     * visible.
     */
    private fun onVehicleAdded(resource: Resource<DocumentSearch>) {
        resource.value?.let { documentSearch ->
            binding.progressView.llLoader.hide()
            val entityName = PdfDocumentHelper.getEntityName(
                requireArguments().getString("entity_type")
            )
            ToastHelper.showShortToast(
                String.format(
                    getString(R.string.str_s_str_s_str),
                    entityName,
                    binding.vehicleNumberEt.text,
                    getString(R.string.entity_added)
                )
            )
            val bundle = Bundle().apply {
                putString(
                    "entity_type",
                    requireArguments().getString("entity_type")
                )
                // The new id is passed as a string, and valuePoint1 becomes the entity value for
                // the next screen. The "entry_source" key marks that the entity was just added
                // here.
                putString("entity_id", documentSearch.id.toString())
                putString("entity_value", documentSearch.valuePoint1)
                putString("entity_heading", entityName)
                putString("entry_source", "add_new_entity")
            }
            navigateTo(R.id.action_addVehicleFragment_to_documentTemplateListFragment, bundle)
        }
        resource.error?.let { error ->
            binding.progressView.llLoader.hide()
            ToastHelper.showShortToast(error.message)
        }
    }

    override fun getScreenKey() = "Document Add Vehicle Fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent. The returned root becomes the fragment's view.
        binding = AddVehicleBinding.inflate(inflater)
        return binding.root
    }

}
