/*
 * Shows the templates available for one entity and sends a tap on a template either to creation of
 * a new document or to that template's list of documents. The entity comes from the fragment
 * arguments in initViews, or from onEntitySelected. Both paths go through bindEntityHeader, which
 * fills the two header text views and then calls loadTemplates. loadTemplates observes the view
 * model's templates LiveData. The entry_source argument decides whether navigation uses the
 * activity-level Navigator or this fragment's own navigation actions, and which back action
 * handleBackNavigation takes.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.documents.models.Template
import app.common.Resource
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.document.ui.BaseDocumentFragment
import app.documents.adapter.TemplateAdapter2
import app.documents.viewmodel.TemplateViewModel
import app.ui.binding.FragmentDocumentTemplateListBinding
import app.ui.view.hide
import app.ui.view.show
import javax.inject.Inject

class TemplateListFragment : BaseDocumentFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so UI
     * updates that arrive after the view is destroyed are skipped.
     */
    private var binding: FragmentDocumentTemplateListBinding? = null

    /**
     * Filled by the injection in init, so it is set before any lifecycle callback runs.
     */
    @Inject
    lateinit var activityNavigator: Navigator

    private val viewModel: TemplateViewModel by viewModels()

    init {
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    /**
     * Value and heading are passed as null, so both header text views are hidden. Templates are
     * then loaded for the new entity, with onLoaded handed to the observer.
     */
    override fun onEntitySelected(
        entityId: String,
        entity: String,
        onLoaded: (() -> Unit)?
    ) {
        super.onEntitySelected(entityId, entity, onLoaded)
        bindEntityHeader(
            entityId = entityId,
            entityValue = null,
            entityHeading = null,
            entityType = entity,
            onLoaded = onLoaded,
        )
    }

    /**
     * For entity_type "others", loadTemplates runs here and again from bindEntityHeader; for any
     * other type, only the bindEntityHeader call loads. A missing entity_id or entity_type becomes
     * an empty string.
     */
    override fun initViews() {
        val isOthers =
            requireArguments().getString("entity_type") == "others"

        if (isOthers) {
            loadTemplates(
                entityId = requireArguments().getString("entity_id", ""),
                entityValue = null,
                entityHeading = null,
                entityType = requireArguments().getString("entity_type", ""),
                onLoaded = null,
            )
        }

        bindEntityHeader(
            entityId = requireArguments().getString("entity_id", ""),
            entityValue = requireArguments().getString("entity_value"),
            entityHeading = requireArguments().getString("entity_heading"),
            entityType = requireArguments().getString("entity_type", ""),
        )
    }

    /**
     * Each header text view is shown with its text when its argument is non-null and hidden
     * otherwise. The heading passes through the str_colon format resource. This method always ends
     * by loading templates.
     */
    private fun bindEntityHeader(
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        entityType: String,
        onLoaded: (() -> Unit)? = null,
    ) {
        entityValue?.let {
            binding?.categoryValueTv?.show()
            binding?.categoryValueTv?.text = it
        } ?: run {
            binding?.categoryValueTv?.hide()
        }

        entityHeading?.let {
            binding?.categoryHeadingTv?.show()
            binding?.categoryHeadingTv?.text = String.format(getString(R.string.str_colon), it)
        } ?: run {
            binding?.categoryHeadingTv?.hide()
        }

        loadTemplates(
            entityId = entityId,
            entityValue = entityValue,
            entityHeading = entityHeading,
            entityType = entityType,
            onLoaded = onLoaded,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDocumentTemplateListBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getScreenKey(): String = "Document Template List Fragment"

    /**
     * Reads viewLifecycleOwner, so it must run while the fragment's view exists. The subscription
     * then ends when that view is destroyed.
     */
    private fun loadTemplates(
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        entityType: String,
        onLoaded: (() -> Unit)?,
    ) {
        binding?.documentLoader?.loaderLayout?.show()

        val templatesLiveData = viewModel.getTemplates(entityType, entityId)
        val owner = viewLifecycleOwner
        // If the returned LiveData already has an observer, this new one is dropped. Its onLoaded
        // and entity fields are then never used.
        val observer = templatesObserver(onLoaded, entityType, entityId, entityValue, entityHeading)
        // Subscribe only once so repeated loads don't stack observers.
        if (!templatesLiveData.hasObservers()) {
            templatesLiveData.observe(owner, observer)
        }
    }

    /**
     * onLoaded runs on every emission, including one with no value, in which case the loader stays
     * visible. An emission that carries a list hides the loader and installs a new layout manager
     * and a new TemplateAdapter2. The click callback gives an index into that same list; for
     * example, index 2 selects templates[2].
     */
    private fun templatesObserver(
        onLoaded: (() -> Unit)?,
        entityType: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
    ): Observer<Resource<List<Template>>> {
        return Observer<Resource<List<Template>>> { resource ->
            onLoaded?.invoke()

            resource.value?.let { templates ->
                binding?.documentLoader?.loaderLayout?.hide()
                binding?.templatesRecycler?.layoutManager = LinearLayoutManager(requireContext())
                binding?.templatesRecycler?.adapter = TemplateAdapter2(templates) { index ->
                    val selectedTemplate = templates[index]
                    // Templates without documents go straight to document creation.
                    if (selectedTemplate.documentCount == 0) {
                        openDocumentDetails(
                            entityType,
                            entityId,
                            entityValue,
                            entityHeading,
                            selectedTemplate.id.toString(),
                            selectedTemplate.documentName.toString(),
                        )
                    } else {
                        // A template with one or more documents opens its document list instead.
                        openPerTemplateDocuments(
                            entityType,
                            entityId,
                            entityValue,
                            entityHeading,
                            selectedTemplate.id.toString(),
                            selectedTemplate.documentName.toString(),
                        )
                    }
                }
            }
        }
    }

    /**
     * When entry_source is vehicle_details_to_per_template, the activity-level navigator opens the
     * templates nav graph, with entry_source changed to vehicle_details_to_doc_details. Otherwise
     * the fragment's own action to the details screen is used. Both paths set open_details_type to
     * create_document.
     */
    private fun openDocumentDetails(
        entityType: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        templateId: String,
        templateName: String,
    ) {
        if (requireArguments().getString("entry_source") == "vehicle_details_to_per_template") {
            activityNavigator.openDocumentNavigation(
                requireContext(),
                buildDocumentBundle(
                    entityType = entityType,
                    entityId = entityId,
                    entityValue = entityValue,
                    entityHeading = entityHeading,
                    templateId = templateId,
                    templateName = templateName,
                ).apply {
                    putString("entry_source", "vehicle_details_to_doc_details")
                    putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                    putString("open_details_type", "create_document")
                },
            )
        } else {
            navigateTo(
                R.id.action_templateListFragment_to_documentDetailsFragment,
                buildDocumentBundle(
                    entityType = entityType,
                    entityId = entityId,
                    entityValue = entityValue,
                    entityHeading = entityHeading,
                    templateId = templateId,
                    templateName = templateName,
                ).apply {
                    putString(
                        "open_details_type",
                        "create_document",
                    )
                },
            )
        }

    }

    /**
     * Uses the same entry_source test as openDocumentDetails. The activity path keeps entry_source
     * unchanged and adds the nav graph. Neither path sets open_details_type.
     */
    private fun openPerTemplateDocuments(
        entityType: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        templateId: String,
        templateName: String,
    ) {
        if (requireArguments().getString("entry_source") == "vehicle_details_to_per_template") {
            activityNavigator.openDocumentNavigation(
                requireContext(),
                buildDocumentBundle(
                    entityType = entityType,
                    entityId = entityId,
                    entityValue = entityValue,
                    entityHeading = entityHeading,
                    templateId = templateId,
                    templateName = templateName,
                ).apply {
                    putString("entry_source", "vehicle_details_to_per_template")
                    putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                },
            )
        } else {
            navigateTo(
                R.id.action_templateListFragment_to_perTemplateDocumentsListFragment,
                buildDocumentBundle(
                    entityType = entityType,
                    entityId = entityId,
                    entityValue = entityValue,
                    entityHeading = entityHeading,
                    templateId = templateId,
                    templateName = templateName,
                ),
            )
        }
    }

    /**
     * The template id is stored under the document_type_id key. Value and heading may be stored as
     * null.
     */
    private fun buildDocumentBundle(
        entityType: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        templateId: String,
        templateName: String,
    ): Bundle {
        return Bundle().apply {
            putString("entity_type", entityType)
            putString("entity_id", entityId)
            putString("entity_value", entityValue)
            putString("entity_heading", entityHeading)
            putString("document_type_id", templateId)
            putString("template_name", templateName)
        }
    }

    /**
     * Null arguments or a missing entry_source fall to the else branch, which navigates up.
     * add_new_entity pops back to the search screen and keeps it, since inclusive is false.
     */
    fun handleBackNavigation() {
        when (arguments?.getString("entry_source", "")) {
            "add_new_entity" -> {
                findNavController().popBackStack(R.id.documentSearchFragment, false)
            }

            "document_sheet_other", "driver_profile" -> {
                requireActivity().finish()
            }

            else -> {
                findNavController().navigateUp()
            }
        }
    }
}
