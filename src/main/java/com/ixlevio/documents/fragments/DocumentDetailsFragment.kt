/*
 * Shows one document's entity header, its template fields in a list and its attachments, and lets
 * the user create, edit or delete the document. The "open_details_type" argument picks the path.
 * "create_document" builds empty inputs from the template's fields. "show_document" loads the
 * fields, then the stored document, and merges the two. Field values are read back from the
 * adapter, checked for mandatory entries and sent with the file selector's attachments through the
 * view model, whose LiveData result either closes the screen or shows a toast. Ids of attachments
 * removed while editing build up in selectedAttachmentIds, fed by the file selector and by
 * event-bus messages, and go out with the update request.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.members.PermissionsManager
import app.common.Resource
import ui.base.ImagePickerActivity
import ui.base.BaseActivity
import app.core.common.ui.dialog.ConfirmationDialog
import app.core.common.ui.dialog.ConfirmationDialogListener
import app.map.marker.PermissionHelper
import app.map.marker.ToastHelper
import attachment.picker.AttachmentSourceType
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.core.databinding.FragmentDocumentDetailsBinding
import app.document.ui.BaseDocumentFragment
import app.document.ui.DocumentsFetchedEvent
import app.document.ui.PdfDocumentHelper
import app.documents.adapter.DocumentFieldsAdapter
import app.documents.viewmodel.DocumentDetailsViewModel
import com.ixlevio.R
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentDetailsFieldValues
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentDetailsRequest
import com.ixlevio.reportIssue.models.Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentDetailsFragment : BaseDocumentFragment() {

    /**
     * Only set between onCreateView and onDestroyView, so every view access goes through a safe
     * call and does nothing once the view is gone.
     */
    private var binding: FragmentDocumentDetailsBinding? = null
    /**
     * Replaced each time setupFieldsRecycler runs. Its valueObjectMap is the source
     * collectFieldValues reads the user's input from.
     */
    var adapter: DocumentFieldsAdapter? = null
        private set
    /**
     * Turns true only through the edit menu item. It decides whether the edit button updates or
     * creates, and whether the edit menu item is removed.
     */
    private var isEditing = false
    private var isAttachmentsExpanded = false
    private var attachments: ArrayList<Attachment>? = null
    /**
     * Template field definitions from getDocumentFields, kept only on the show_document path so
     * the edit menu can rebuild the list with extra fields.
     */
    private var documentFields: List<DocumentDetailsField>? = null
    /**
     * Stored values of the loaded document, set in onEditDocumentLoaded and merged with
     * documentFields.
     */
    private var documentFieldValues: List<DocumentDetailsFieldValues>? = null
    private val viewModel: DocumentDetailsViewModel by viewModels()
    /**
     * Ids of existing attachments the user removed, sent as the last argument of the update
     * request and cleared only after a successful update.
     */
    private val selectedAttachmentIds = ArrayList<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDocumentDetailsBinding.inflate(inflater)
        // Registration is paired with unregisterEventBus in onDestroyView, so
        // onReceivedDocumentEvent only fires while the view exists.
        registerEventBus(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        binding = null
    }

    override fun onEntitySelected(entityId: String, entity: String, onLoaded: (() -> Unit)?) {
        // Re-runs the header binding and field loading for the new entity, passing onLoaded
        // through so the caller hears when the fields arrive.
        super.onEntitySelected(entityId, entity, onLoaded)
        bindEntityHeader(onLoaded)
    }

    override fun initViews() {
        bindEntityHeader()
        // The file selector comes from the host activity, so this block needs the activity to be
        // an ImagePickerActivity.
        getFileSelector()?.apply {
            sourceType = AttachmentSourceType.CAMERAFILE
            onItemClick { _, _, position ->
                if (PermissionHelper.hasStoragePermission(this@DocumentDetailsFragment.requireContext())) {
                    showAttachment(position)
                } else {
                    (this@DocumentDetailsFragment.requireActivity() as? ImagePickerActivity)?.requestGalleryPermission()?.let { permissionResult ->
                        if (!permissionResult.hasActiveObservers()) {
                            permissionResult.observe(this@DocumentDetailsFragment) {
                                showAttachment(position)
                            }
                        }
                    }
                }
            }
            // Removing an attachment from the selector records its id so the server can drop it on
            // update. Items without an id are not recorded.
            onItemRemove { item ->
                item.id?.let {
                    selectedAttachmentIds.add(it)
                }
            }
        }

        binding?.editButton?.setOnClickListener { onEditClick(it) }
        binding?.viewAllButton?.setOnClickListener { onToggleAttachmentsClick(it) }
    }
    override fun getScreenKey(): String {
        return "Document Details Fragment"
    }

    private fun showAttachment(position: Int) {
        // Refreshes the cached list from the selector so the viewer gets the current attachments,
        // including any added or removed in this session.
        attachments = getFileSelector()?.getAttachments() as ArrayList<Attachment>
        (requireActivity() as? BaseActivity)?.navigator?.openDocumentAttachment(attachments, position, isEditing, requireContext())
    }

    /**
     * The flag flips on each call, so onToggleAttachmentsClick must always pass the limit and text
     * for the state being entered.
     */
    private fun toggleAttachmentsExpanded(limit: Int, buttonText: String) {
        getFileSelector()?.setDisplayLimit(limit)
        binding?.viewAllButton?.text = buttonText
        isAttachmentsExpanded = !isAttachmentsExpanded
    }

    private fun setupFieldsRecycler(fieldsWithValuesList: List<DocumentDetailsFieldsWithValues>) {
        binding?.fieldsRecycler?.layoutManager = LinearLayoutManager(requireContext())
        adapter = DocumentFieldsAdapter(fieldsWithValuesList)
        binding?.fieldsRecycler?.adapter = adapter
    }

    private fun onEditClick(view: View) {
        // The same button saves both ways. It updates once the edit menu item has set isEditing
        // and otherwise posts a new document.
        if (isEditing)
            updateDocument()
        else
            createDocument()
    }

    private fun onToggleAttachmentsClick(view: View) {
        // Collapsed shows 6 attachments with "view all". Expanded raises the limit to 50 with
        // "view less".
        if (isAttachmentsExpanded)
            toggleAttachmentsExpanded(6, getString(R.string.view_all))
        else
            toggleAttachmentsExpanded(50, getString(R.string.view_less))
    }

    private fun bindEntityHeader(onLoaded: (() -> Unit)? = null) {
        setScreenTitle(requireArguments().getString("template_name"))
        // Each header view is hidden when its argument is absent. The heading still gets its text
        // formatted, but it is not visible.
        binding?.entityValue?.setVisibilityState(requireArguments().getString("entity_value") != null)
        binding?.entityValue?.text = requireArguments().getString("entity_value")
        binding?.entityHeading?.setVisibilityState(requireArguments().getString("entity_heading") != null)
        binding?.entityHeading?.text = String.format(getString(R.string.str_colon), requireArguments().getString("entity_heading"))

        // Create mode has no stored attachments to expand. Any other mode goes through
        // showEditControls, which also calls loadDocumentFields.
        if (requireArguments().getString("open_details_type") == "create_document") {
            binding?.viewAllButton?.hide()
            loadDocumentFields(onLoaded)
        } else {
            showEditControls(onLoaded)
        }
    }

    private fun loadDocumentFields(onLoaded: (() -> Unit)?) {
        binding?.viewLoader?.loaderLayout?.show()
        // An absent document_type_id becomes an empty string, which is passed to the view model
        // unchanged.
        val documentTypeId = requireArguments().getString("document_type_id", "")
        val documentFieldsData = viewModel.getDocumentFields(documentTypeId)
        // Observers are attached only when the LiveData has none, so a repeated call reuses the
        // existing observer instead of handling each emission twice.
        if (!documentFieldsData.hasActiveObservers()) {
            documentFieldsData.observe(viewLifecycleOwner) { resource ->
                onLoaded?.invoke()
                binding?.viewLoader?.loaderLayout?.hide()
                // Only show_document fetches the stored document. Every other mode builds empty
                // create-time inputs from the field list.
                resource.value?.let { list ->
                    if (requireArguments().getString("open_details_type") == "show_document") {
                        documentFields = list
                        // On this path onLoaded has already run above and runs again when the
                        // document itself arrives in onEditDocumentLoaded.
                        loadDocumentForEdit(onLoaded)

                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            setupFieldsRecycler(viewModel.getFieldsForCreateDocumentAsync(list).await())
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns null as soon as a mandatory field is null or blank, after a toast naming that field.
     * Otherwise it returns one entry per map key, or an empty list when there is no adapter. For
     * example, a mandatory value of "  " is rejected, an optional "" is sent as null, and an
     * optional "  " is sent as is, because only isEmpty is checked there.
     */
    private fun collectFieldValues(): List<DocumentDetailsFieldsWithValues>? {
        val valueObjectMap = adapter?.valueObjectMap
        val result: MutableList<DocumentDetailsFieldsWithValues> = mutableListOf()
        valueObjectMap?.let {
            for (entry in valueObjectMap) {
                if (entry.value.isMandatory == true &&
                    (entry.value.value == null || entry.value.value?.isBlank() == true)
                ) {
                    ToastHelper.showShortToast(String.format(getString(R.string.field_cannot_be_empty), entry.value.title))
                    return null
                }
                result.add(DocumentDetailsFieldsWithValues(entry.value.id ?: null,null,null,null,null,null,if (entry.value.value?.isEmpty() == true) null else entry.value.value,entry.key))
            }
        }
        return result.toList()
    }

    private fun updateDocument() {
        binding?.viewLoader?.loaderLayout?.show()
        // This first call only validates. The list is collected again inside the coroutine for the
        // request.
        if (collectFieldValues() == null) {
            binding?.viewLoader?.loaderLayout?.hide()
            return
        }
        val attachmentList = getFileSelector()?.getAttachments()

        // templateId.toInt() throws if document_type_id is missing or not numeric, so the argument
        // must hold a number.
        CoroutineScope(Dispatchers.Main).launch {
            val entityType = requireArguments().getString("entity_type", "")
            val entityId = requireArguments().getString("entity_id", "")
            val documentId = requireArguments().getString("document_id", "")
            val templateId = requireArguments().getString("document_type_id", "")

            val request = DocumentDetailsRequest(
                templateId.toInt(),
                collectFieldValues(),
                attachmentList,
                selectedAttachmentIds.toList()
            )

            val updateResult = viewModel.updateDocument(entityType, entityId, documentId, request)
            if (!updateResult.hasActiveObservers()) {
                updateResult.observe(viewLifecycleOwner) { resource ->
                    onUpdateResult(resource)
                }
            }
        }
    }

    private fun onUpdateResult(resource: Resource<DocumentDetail>) {
        // Success clears the removed-id list before leaving, so a later update on this fragment
        // does not resend those ids.
        resource.value?.let {
            binding?.viewLoader?.loaderLayout?.hide()
            selectedAttachmentIds.clear()
            requireActivity().onBackPressed()
        }
        resource.error?.let {
            binding?.viewLoader?.loaderLayout?.hide()
            ToastHelper.showShortToast(it.message)
        }
    }

    private fun loadDocumentForEdit(onLoaded: (() -> Unit)?) {
        binding?.viewLoader?.loaderLayout?.show()
        val entityType = requireArguments().getString("entity_type", "")
        val entityId = requireArguments().getString("entity_id", "")
        val documentId = requireArguments().getString("document_id", "")

        // Stored values need documentFields, which loadDocumentFields sets just before calling
        // this.
        val documentDetailData = viewModel.getDocumentDetailForEntity(entityType, entityId, documentId)
        if (!documentDetailData.hasActiveObservers()) {
            documentDetailData.observe(viewLifecycleOwner) { resource ->
                onEditDocumentLoaded(onLoaded, resource)

            }
        }
    }

    private fun onEditDocumentLoaded(onLoaded: (() -> Unit)?, resource: Resource<DocumentDetail>) {
        // The options menu, and with it edit and delete, is enabled only once a document has
        // loaded. The if covers only this one line.
        if(resource.value != null)
        setHasOptionsMenu(true)
        onLoaded?.invoke()
        binding?.viewLoader?.loaderLayout?.hide()
        resource.value?.let { docDetail ->
            docDetail.documentFields?.let {
                documentFieldValues = it
                CoroutineScope(Dispatchers.Main).launch {
                    // Merges the template fields with the stored values off the click path. The
                    // recycler is rebuilt with a new adapter when the merge finishes.
                    val fieldsWithValues = viewModel.createDocumentDetailsFieldsWithValuesAsync(documentFields, documentFieldValues).await()
                    setupFieldsRecycler(fieldsWithValues)
                }
            }
        }
        resource.value?.let { detail ->
            detail.attachments?.let { attachments ->
                if (attachments.isEmpty()) {
                    binding?.attachmentsLabel?.hide()
                    binding?.viewAllButton?.hide()
                } else if (attachments.size < 6) {
                    binding?.viewAllButton?.hide()
                }
                binding?.attachmentsLabel?.text = String.format(getString(R.string.str_braces), getString(R.string.attachments), attachments.size)
                // The URL check runs on a background dispatcher. Only the selector update switches
                // back to Main. Each attachment is tagged "pdf" when PdfDocumentHelper says so and
                // "jpg" otherwise.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    val fileSelectorAttachments: ArrayList<Attachment> = ArrayList()
                    attachments.forEach { attachmentItem ->
                        val attachmentType = if (PdfDocumentHelper.isPdfFile((attachmentItem.originalUrl))) "pdf" else "jpg"
                        fileSelectorAttachments.add(Attachment(attachmentItem.originalUrl, attachmentType, attachmentItem.id))
                    }
                    withContext(Dispatchers.Main) {
                        getFileSelector()?.apply {
                            setAttachments(fileSelectorAttachments)
                            setEditable(isEditing)
                            setDisplayLimit(6)
                        }
                    }
                }
            }
        }
    }

    private fun loadDocumentDetail() {
        binding?.viewLoader?.loaderLayout?.show()
        val entityType = requireArguments().getString("entity_type", "")
        val entityId = requireArguments().getString("entity_id", "")
        val documentId = requireArguments().getString("document_id", "")

        // Sends the delete request for the document named by the arguments. A success result pops
        // the screen like the other write paths.
        val documentDetailData = viewModel.deleteDocument(entityType, entityId, documentId)
        if (!documentDetailData.hasActiveObservers()) {
            documentDetailData.observe(viewLifecycleOwner) { resource ->
                onDocumentDetailLoaded(resource)
            }
        }
    }

    private fun onDocumentDetailLoaded(resource: Resource<DocumentDetail>) {
        resource.value?.let {
            binding?.viewLoader?.loaderLayout?.hide()
            requireActivity().onBackPressed()
        }
        resource.error?.let {
            binding?.viewLoader?.loaderLayout?.hide()
            ToastHelper.showShortToast(it.message)
        }
    }

    private fun createDocument() {
        binding?.viewLoader?.loaderLayout?.show()
        if (collectFieldValues() == null) {
            binding?.viewLoader?.loaderLayout?.hide()
            return
        }

        val attachmentList = getFileSelector()?.getAttachments()

        // Follows updateDocument, but without a document id and removed-attachment ids, since a
        // new document has none.
        CoroutineScope(Dispatchers.Main).launch {
            val entityType = requireArguments().getString("entity_type", "")
            val entityId = requireArguments().getString("entity_id", "")
            val templateId = requireArguments().getString("document_type_id", "")

            val request = DocumentDetailsRequest(
                templateId.toInt(),
                collectFieldValues(),
                attachmentList
            )

            val createResult = viewModel.createDocument(entityType, entityId, request)
            if (!createResult.hasActiveObservers()) {
                createResult.observe(viewLifecycleOwner) { resource ->
                    onCreateResult(resource)
                }
            }
        }
    }

    private fun onCreateResult(resource: Resource<DocumentDetail>) {
        resource.value?.let {
            val successMessage = String.format(
                getString(R.string.str_s_str),
                requireArguments().getString("template_name") ?: "",
                getString(R.string.document_saved)
            )
            ToastHelper.showShortToast(successMessage)
            binding?.viewLoader?.loaderLayout?.hide()
            // Documents under the "others" entity type return to the previous screen. Every other
            // type moves to the per-template list, reusing this fragment's arguments.
            if (requireArguments().getString("entity_type") == "others") {
                requireActivity().onBackPressed()
            } else {
                navigateToTemplateList()
            }
        }
        resource.error?.let {
            binding?.viewLoader?.loaderLayout?.hide()
            ToastHelper.showShortToast(it.message)
        }
    }

    private fun navigateToTemplateList() {
        navigateTo(
            R.id.action_documentDetailsFragment_to_perTemplateDocumentsListFragment,
            requireArguments()
        )
    }

    /**
     * Uses a hard cast, so calling this from a fragment hosted by another activity type throws.
     * The selector is looked up in this fragment's child manager by tag.
     */
    private fun getFileSelector() = (requireActivity() as ImagePickerActivity).findFileSelectorWithManager(
        childFragmentManager,
        getString(R.string.add_document_tag)
    )

    private fun confirmDelete() {
        ConfirmationDialog(
            context = requireContext(),
            title = "",
            message = getString(R.string.delete_document_message),
            positiveButtonText = getString(R.string.delete),
            negativeButtonText = getString(R.string.cancel),
            listener = object : ConfirmationDialogListener {
                // Deletion runs only after the user confirms. Cancel does nothing.
                override fun onConfirm() {
                    loadDocumentDetail()
                }

                override fun onCancel() {}
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first so items from other fragments do not remain. Edit and delete
        // are shown only when document permissions exist and isWritable is true.
        menu.clear()
        inflater.inflate(R.menu.menu_document_detail, menu)
        val deleteMenuItem = menu.findItem(R.id.delete)
        val editMenuItem = menu.findItem(R.id.edit)
        deleteMenuItem?.isVisible = PermissionsManager.getDocumentPermissions()?.isWritable == true
        editMenuItem?.isVisible = PermissionsManager.getDocumentPermissions()?.isWritable == true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> confirmDelete()
            // Enters edit mode in place. It makes the adapter editable, swaps in the field list
            // with the extra fields once the async merge completes, shows the save button, and
            // lets the selector accept changes with up to 50 attachments.
            R.id.edit -> {
                adapter?.editable = true
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.createDocumentDetailsFieldsWithValuesWithAdditionalFieldsAsync(documentFields, documentFieldValues).await().let { adapter?.fields = it }
                }
                isEditing = true
                // Rebuilding the menu calls onPrepareOptionsMenu, which drops the edit item now
                // that isEditing is true.
                requireActivity().invalidateOptionsMenu() // to force menu re-create
                binding?.editButton?.setVisibilityState(isEditing)
                binding?.attachmentsLabel?.show()
                binding?.attachmentsLabel?.text = getString(R.string.attachments)
                binding?.viewAllButton?.hide()
                getFileSelector()?.apply {
                    setEditable(isEditing)
                    setDisplayLimit(50)
                }
                adapter?.notifyDataSetChanged()
            }

        }
        // Returns true for every item, including ones this when does not handle.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if(isEditing) {
            menu.removeItem(R.id.edit)
        }
    }

    private fun showEditControls(onLoaded: (() -> Unit)?) {
        binding?.editButton?.setVisibilityState(isEditing)
        loadDocumentFields(onLoaded)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedDocumentEvent(documentEvent: DocumentsFetchedEvent) {
        // Only "document_delete_position" messages carrying a DeleteDocumentEventModel are
        // handled. The attachment id is recorded for the update request, and the item at that
        // position is removed from the selector.
        if (documentEvent.message == "document_delete_position") {
            (documentEvent.`object` as? DeleteDocumentEventModel)?.let { model ->
                model.attachment?.id?.let { selectedAttachmentIds.add(it.toInt()) }
                model.position?.let { getFileSelector()?.removeAttachment(it) }
            }
        }
    }
}
