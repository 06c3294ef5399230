/*
 * Shows a search screen for one kind of entity, chosen by the "entity_type" argument, and lets the
 * user either open a result's document templates or go to the screen for adding a new entity.
 * initViews picks the navigation action, hint, entity key and add-new label, then observes the
 * view model's results for that key. Each non-null result builds a new SearchAdapter and a
 * DocumentSearchController that passes typed text into it. The adapter's callbacks toggle the
 * loader and the add-new panel. The binding and controller exist only between onCreateView and
 * onDestroyView.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.binding.DocumentSearchBinding
import app.common.Resource
import app.ui.view.setExpanded
import app.di.members.PermissionsManager
import app.document.ui.BaseDocumentFragment
import app.document.ui.PdfDocumentHelper
import app.documents.adapter.SearchAdapter
import app.documents.viewmodel.DocumentSearchViewModel
import com.ixlevio.R
import com.ixlevio.documents.DocumentSearchController
import com.ixlevio.documents.models.DocumentSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentSearchFragment : BaseDocumentFragment() {

    private val viewModel: DocumentSearchViewModel by viewModels()

    /**
     * Set only by setSearchConfig, so an "entity_type" outside the four handled values leaves it
     * uninitialized, and observeSearchResults then throws UninitializedPropertyAccessException.
     */
    private lateinit var searchEntity: String
    private var binding: DocumentSearchBinding? = null
    private var controller: DocumentSearchController<DocumentSearch>? = null
    /**
     * Navigation action used by the add-new button; stays 0 until setSearchConfig runs.
     */
    private var actionId: Int = 0
    private lateinit var searchHint: String
    private lateinit var addNewText: String

    override fun initViews() {
        // Maps the argument to a plural entity key used for the query and the permission checks,
        // e.g. "driver" gives "drivers".
        when(requireArguments().getString("entity_type")) {
            "company" -> {
                setSearchConfig(
                    R.id.action_documentSearchFragment_to_addConsignerFragment,
                    getString(R.string.search_consigner),
                    "companies",
                    getString(R.string.taptoadd_consigner)
                )
            }
            "vehicle" -> {
                setSearchConfig(
                    R.id.action_documentSearchFragment_to_addVehicleFragment,
                    getString(R.string.search_vehicle),
                    "vehicles",
                    getString(R.string.taptoadd_vehicle)
                )
            }
            "driver" -> {
                setSearchConfig(
                    R.id.action_documentSearchFragment_to_addDriverFragment,
                    getString(R.string.search_driver),
                    "drivers",
                    getString(R.string.taptoadd_driver)
                )
            }
            "user" -> {
                setSearchConfig(
                    R.id.action_documentSearchFragment_to_addUserFragment,
                    getString(R.string.search_user),
                    "users",
                    getString(R.string.taptoadd_user)
                )
            }
        }
        // Must follow the when block because it reads searchEntity.
        observeSearchResults()
    }

    private fun setSearchConfig(
        actionId: Int,
        searchHint: String,
        searchEntity: String,
        addNewText: String
    ) {
        this.actionId = actionId
        this.searchHint = searchHint
        this.searchEntity = searchEntity
        this.addNewText = addNewText
    }

    private fun clearController() {
        controller?.clearSearch()
    }

    private fun observeSearchResults() {
        viewModel.searchDocuments(searchEntity).apply {
            // Skips registering when the returned LiveData already has an active observer, so the
            // same LiveData does not get a second callback.
            if (hasActiveObservers().not()) observe(
                viewLifecycleOwner,
                ::onSearchResultsChanged
            )
        }
    }

    private fun onSearchResultsChanged(result: Resource<List<DocumentSearch>>) {
        // A null value changes nothing; each non-null emission replaces the adapter and attaches a
        // new controller to it.
        result.value?.let {
            val searchAdapter = SearchAdapter(
                it,
                { loading -> binding?.loaderLayout?.setExpanded(loading) },
                { addNewEntity, name -> setAddNewEntityView(addNewEntity, name) },
                { documentSearch -> onDocumentSearchClicked(documentSearch) })
            binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            binding?.recyclerView?.adapter = searchAdapter
            attachController(searchAdapter)
        }
    }

    private fun onDocumentSearchClicked(documentSearch: DocumentSearch) {
        navigateTo(
            R.id.action_documentSearchFragment_to_documentTemplateListFragment,
            Bundle().apply {
                // Passes the same entity type on, with the result's id turned into a string.
                putString("entity_type", requireArguments().getString("entity_type"))
                putString("entity_id", documentSearch.id.toString())
                putString("entity_value", documentSearch.valuePoint1)
                putString("entity_heading", PdfDocumentHelper.getEntityName(requireArguments().getString("entity_type")))
            }
        )
        // Resets the search after navigating away.
        clearController()
    }

    private fun setAddNewEntityView(addNewEntity: Boolean, name: String) {
        // Safe calls on binding make each step do nothing once the view has been destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            // The add-new panel and the result list are shown one at a time.
            binding?.addNewLayout?.setExpanded(addNewEntity)
            binding?.recyclerView?.setExpanded(addNewEntity.not())
            // When no add-new is requested, only the visibility toggles above apply.
            if (!addNewEntity) return@launch
            // No add-new option when the user lacks write permission for this entity
            if (searchEntity == "drivers" && PermissionsManager.getDriverPermissions()?.isWritable == false) {
                binding?.addNewLayout?.setExpanded(false)
                return@launch
            }
            if (searchEntity == "companies" && PermissionsManager.getConsignerPermissions()?.isWritable == false) {
                binding?.addNewLayout?.setExpanded(false)
                return@launch
            }
            if (searchEntity == "users" && PermissionsManager.getUserPermissions()?.isWritable == false) {
                binding?.addNewLayout?.setExpanded(false)
                return@launch
            }
            // The name from the adapter is shown here and sent on as entity_value.
            binding?.addNewTitle?.text = name
            binding?.addNewButton?.text = addNewText
            binding?.addNewButton?.setOnClickListener {
                navigateTo(
                    actionId,
                    Bundle().apply {
                        putString("entity_value",name)
                        putString("entity_type", requireArguments().getString("entity_type"))
                    }
                )
                clearController()
            }
        }
    }

    private fun attachController(searchAdapter: SearchAdapter<DocumentSearch>) {
        // Null search text is ignored. Otherwise loading is turned on before the new text is set,
        // so the loader shows while the adapter works.
        DocumentSearchController<DocumentSearch> { search: String? ->
            search?.let {
                searchAdapter.setLoading(true)
                searchAdapter.setSearchText(it)
            }
        }.apply {
            attachSearchView(binding?.searchView)
            setSearchHint(searchHint)
        }.also {
            // Tied to the view's lifecycle, not the fragment's, so it follows the view's lifecycle
            // events.
            viewLifecycleOwner.lifecycle.addObserver(it)
            controller = it
        }
    }

    override fun getScreenKey(): String? {
        return "Document Search Fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DocumentSearchBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references stops the views and the search view from being held after the
        // view is gone.
        binding = null
        controller = null
    }
}
