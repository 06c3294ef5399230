/*
 * Shows the template documents for one entity, with an action row above them in a single list. The
 * fragment arguments drive everything. They set the title and the entity labels, and they supply
 * the keys for the view model query. Each time an entity is selected, the base class callback
 * reloads the list. Tapping the action or a document passes those arguments on to the details
 * screen. The view binding exists only between onCreateView and onDestroyView, so every view
 * access goes through a safe call.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.binding.TemplateDocumentsListBinding
import app.ui.view.hide
import app.ui.view.show
import app.document.ui.BaseDocumentFragment
import app.documents.adapter.ActionAdapter
import app.documents.adapter.TemplateAdapter
import app.documents.viewmodel.TemplateDocumentViewModel
import com.ixlevio.R

class TemplateDocumentsListFragment : BaseDocumentFragment() {
    /**
     * Cleared in onDestroyView, so the fragment keeps no views after its view is gone.
     */
    private var binding: TemplateDocumentsListBinding? = null

    override fun getScreenKey(): String = "Template Documents List Fragment"


    private val viewModel: TemplateDocumentViewModel by viewModels()

    private val addDocumentAdapter: ActionAdapter by lazy {
        ActionAdapter(navigationListener = { navigateToDocumentDetails("create_document") })
    }
    private val documentAdapter: TemplateAdapter by lazy {
        TemplateAdapter(navigationListener = { navigateToDocumentDetails("show_document", it) })
    }
    /**
     * The action adapter's items come before the documents, so the create entry heads the list.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(addDocumentAdapter, documentAdapter)
    }

    /**
     * Copies six argument keys unchanged and adds the document id and open type, so the details
     * screen sees the same entity context as this list.
     */
    private fun navigateToDocumentDetails(
        openDetailsType: String,
        documentId: Int? = null
    ) {
        val bundle = Bundle().apply {
            putString("document_type_id", requireArguments().getString("document_type_id"))
            putString("entity_value", requireArguments().getString("entity_value"))
            putString("entity_heading", requireArguments().getString("entity_heading"))
            putString("template_name", requireArguments().getString("template_name"))
            putString("entity_type", requireArguments().getString("entity_type"))
            putString("entity_id", requireArguments().getString("entity_id"))
            // For the create action documentId is null, so this stores the string "null".
            putString("document_id", documentId.toString())
            putString("open_details_type", openDetailsType)
        }
        navigateTo(
            R.id.action_templateDocumentsListFragment_to_documentDetailsFragment,
            bundle
        )
    }

    private fun loadTemplateDocuments(
        entityId: String?, entityType: String?, onLoaded: (() -> Unit)? = null
    ) {
        binding?.loaderBinding?.loadingLayout?.show()

        setScreenTitle(requireArguments().getString("template_name"))


        // The value label is shown only when the argument is present and hidden otherwise, which
        // also resets it when the fragment reloads.
        requireArguments().getString("entity_value")?.apply {
            binding?.entityValueView?.show()
            binding?.entityValueView?.text = this
        } ?: run {
            binding?.entityValueView?.hide()

        }

        requireArguments().getString("entity_heading")?.apply {
            binding?.entityHeadingView?.show()
            // The heading is formatted through the str_colon string resource.
            binding?.entityHeadingView?.text = String.format(getString(R.string.str_colon), this)
        } ?: run {
            binding?.entityHeadingView?.hide()
        }
        // A missing document type id is sent as an empty string rather than null.
        val templateDocuments = viewModel.getTemplateDocuments(
            entityType = entityType,
            documentTypeId = requireArguments().getString("document_type_id", ""),
            entityId = entityId
        )
        val lifecycleOwner = viewLifecycleOwner
        // Register the observer only once, even when the entity is selected again
        if (!templateDocuments.hasActiveObservers()) {
            templateDocuments.observe(lifecycleOwner) {
                // Runs on every emission, before the null check, so callers are notified even when
                // the emission carries no value and the loader stays visible.
                onLoaded?.invoke()
                it.value?.apply {
                    binding?.loaderBinding?.loadingLayout?.hide()
                    // The layout manager and adapter are set again on each emission that has data;
                    // the adapters themselves are lazy singletons, so their state carries over.
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                    documentAdapter.setDocuments(this)
                    documentAdapter.setTitle(requireArguments().getString("template_name", ""))
                    binding?.recyclerView?.adapter = concatAdapter

                }

            }
        }

    }

    /**
     * The base handling runs first, then the list reloads for the new entity, and onLoaded is
     * passed through to the first emission.
     */
    override fun onEntitySelected(entityId: String, entity: String, onLoaded: (() -> Unit)?) {
        super.onEntitySelected(entityId, entity, onLoaded)
        loadTemplateDocuments(entityId, entity, onLoaded)
    }

    override fun initViews() {
        val entityId: String = requireArguments().getString("entity_id", null)
        val entityType: String = requireArguments().getString("entity_type", null)

        loadTemplateDocuments(
            entityId = entityId,
            entityType = entityType
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root is returned to the fragment framework.
        binding = TemplateDocumentsListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
