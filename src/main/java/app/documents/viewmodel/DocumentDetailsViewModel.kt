/*
 * Backs a document details screen by reading, creating, updating and deleting a document of a
 * given entity through the injected repository, which hands back LiveData of Resource. Before a
 * create or update, the request is turned into multipart data on Dispatchers.Default as two lists:
 * one of file parts for new attachments and one of form fields for the document type, the field
 * values and the dropped attachment ids. Both lists are awaited before the repository call. The
 * other async helpers join field definitions with stored values into
 * DocumentDetailsFieldsWithValues rows, either one row per value or one row per field.
 */
package app.documents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.net.Uri

import app.common.Resource
import app.di2.ServiceLocator
import app.document.ui.DocumentRepository
import app.map.marker.FilePartFactory

import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentDetailsFieldValues
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentDetailsRequest
import com.ixlevio.reportIssue.models.Attachment

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import okhttp3.MultipartBody

 class DocumentDetailsViewModel() : ViewModel() {
    /**
     * Form-data names for the parts. A name ending in [] is reused once per item, so two new files
     * give two parts both named attachments[].
     */
    private val attachmentsKey = "attachments[]"
    private val documentTypeIdKey = "document_type_id"
    private val documentFieldTypeIdKey = "document_field_values[][document_field_type_id]"
    private val valueKey = "document_field_values[][value]"
    private val valueIdKey = "document_field_values[][id]"
    private val dropAttachmentsKey = "drop_attachments[]"

    /**
     * Set by the injection call in init. Every repository-backed method reads it, so it must be
     * filled before any of them runs.
     */
    @Inject
     lateinit var documentRepository: DocumentRepository

    init {
        // Runs during construction, so documentRepository is already set when any public method is
        // first called.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun getDocumentDetailForEntity(entityName: String, entityId: String, documentId: String): LiveData<Resource<DocumentDetail>> = documentRepository.showDocument(entityName, entityId, documentId)

    fun getDocumentFields(documentId: String) : LiveData<Resource<List<DocumentDetailsField>>> = documentRepository.getDocumentDetailsFields(documentId)

    suspend fun createDocument(
        entityName: String,
        entityId: String,
        request: DocumentDetailsRequest
    ): LiveData<Resource<DocumentDetail>> {
        // Arguments are evaluated in order, so the file parts finish building before the
        // form-field job is even started. The two jobs run one after the other, not side by side.
        // Passing true means no value ids are sent.
        return documentRepository.createDocument(
            entityName,
            entityId,
            getAttachmentPartListAsync(request.attachmentList).await(),
            getPartMapAsync(request, true).await()
        )
    }

    suspend fun updateDocument(
        entityName: String,
        entityId: String,
        documentId: String,
        request: DocumentDetailsRequest
    ): LiveData<Resource<DocumentDetail>> {
        // Passing false lets the form fields carry the ids of values that already exist, so they
        // can be matched on update.
        return documentRepository.updateDocument(
            entityName,
            entityId,
            documentId,
            getAttachmentPartListAsync(request.attachmentList).await(),
            getPartMapAsync(request, false).await()
        )
    }

    fun deleteDocument(entityName: String, entityId: String, documentId: String): LiveData<Resource<DocumentDetail>> = documentRepository.deleteDocument(entityName, entityId, documentId)

    /**
     * A null list gives an empty result. An attachment is also skipped when createFilePart returns
     * null. For example, three attachments where one has an id and one cannot be built give one
     * part.
     */
    fun getAttachmentPartListAsync(attachmentList: List<Attachment>?): Deferred<ArrayList<MultipartBody.Part>> {
        // The job belongs to viewModelScope, so clearing the view model cancels it, and a pending
        // await then throws CancellationException.
        return viewModelScope.async(Dispatchers.Default) {
            val parts: ArrayList<MultipartBody.Part> = arrayListOf()

            attachmentList?.let {
                for (attachment in attachmentList) {
                    // only attachments not yet uploaded (no id) are sent
                    if (attachment.id != null) continue
                    val uri = Uri.parse(attachment.uri)
                    FilePartFactory.createFilePart(attachmentsKey, uri)?.let { filePart ->
                        parts.add(filePart)
                    }
                }
            }
            return@async parts
        }
    }
    fun getPartMapAsync(
        request: DocumentDetailsRequest,
        isCreate: Boolean
    ): Deferred<ArrayList<MultipartBody.Part>>
    {
        return viewModelScope.async(Dispatchers.Default) {
            val attachmentsMap: ArrayList<MultipartBody.Part> = arrayListOf()
            attachmentsMap.add(MultipartBody.Part.createFormData(documentTypeIdKey, request.documentTypeId.toString()))

            // Each field adds its parts next to each other: type id, then value, then value id on
            // update. For example, an update with field A (valueId 7) and field B (no valueId)
            // gives typeA, valueA, 7, typeB, valueB.
            request.documentFieldsList?.forEach {

                attachmentsMap.add(MultipartBody.Part.createFormData(documentFieldTypeIdKey, it.documentFieldTypeId.toString()))
                attachmentsMap.add(MultipartBody.Part.createFormData(valueKey, it.value.toString()))

                if (isCreate.not() && it.valueId != null) {
                    attachmentsMap.add(MultipartBody.Part.createFormData(valueIdKey, it.valueId.toString()))
                }
            }
            // Each dropped id becomes its own drop_attachments[] part after all the field parts.
            request.droppedIdList?.forEach {
                attachmentsMap.add(MultipartBody.Part.createFormData(dropAttachmentsKey, it.toString()))
            }

            return@async attachmentsMap
        }
    }
    /**
     * Gives one row per field for a new document. The value id and the value are null because
     * nothing is stored yet, and the field's id fills the last slot.
     */
    fun getFieldsForCreateDocumentAsync(documentFields: List<DocumentDetailsField>): Deferred<java.util.ArrayList<DocumentDetailsFieldsWithValues>> {
        return viewModelScope.async(Dispatchers.Default) {
            val list: java.util.ArrayList<DocumentDetailsFieldsWithValues> = ArrayList()

            documentFields.forEach {
                val detailsFieldsWithValues = DocumentDetailsFieldsWithValues(
                    null,
                    it.title,
                    helpText = it.helpText,
                    it.mandatory,
                    it.inputType,
                    it.options,
                    null,
                    it.id
                )
                list.add(detailsFieldsWithValues)
            }
            return@async list
        }
    }

    fun createDocumentDetailsFieldsWithValuesAsync(fields: List<DocumentDetailsField>?, values : List<DocumentDetailsFieldValues>?): Deferred<java.util.ArrayList<DocumentDetailsFieldsWithValues>> {
        return viewModelScope.async(Dispatchers.Default) {
            val list: java.util.ArrayList<DocumentDetailsFieldsWithValues> = ArrayList()
            // Keyed by field id. If two fields share an id, the later one replaces the earlier.
            val fieldsMap = mutableMapOf<Int?, DocumentDetailsField>()

            fields?.forEach { fieldsMap[it.id] = it }

            // One row per stored value. A value with no matching field still gives a row, but its
            // title, help text, mandatory flag, input type and options are null. A field with no
            // value gives no row.
            values?.forEach {
                val field = fieldsMap[it.documentFieldTypeId]

                val detailsFieldsWithValues = DocumentDetailsFieldsWithValues(
                    it.id,
                    field?.title,
                    helpText = field?.helpText,
                    field?.mandatory,
                    field?.inputType,
                    field?.options,
                    it.value,
                    it.documentFieldTypeId
                )
                list.add(detailsFieldsWithValues)
            }
            return@async list
        }
    }

    fun createDocumentDetailsFieldsWithValuesWithAdditionalFieldsAsync(fields: List<DocumentDetailsField>?, values : List<DocumentDetailsFieldValues>?): Deferred<java.util.ArrayList<DocumentDetailsFieldsWithValues>> {
        return viewModelScope.async(Dispatchers.Default) {
            val list: java.util.ArrayList<DocumentDetailsFieldsWithValues> = ArrayList()
            // Keyed by field type id, so if two values share a type only the last one is kept.
            val valuesMap = mutableMapOf<Int?, DocumentDetailsFieldValues>()

            values?.forEach {
                valuesMap[it.documentFieldTypeId] = it
            }

            // One row per field, so fields without a stored value still appear, with a null value
            // id and value. Values whose type matches no field are dropped. For example, fields 1
            // and 2 with one value for field 1 give two rows, and the row for field 2 has a null
            // value.
            fields?.forEach {
                val value = valuesMap[it.id]
                val detailsFieldsWithValues = DocumentDetailsFieldsWithValues(
                    value?.id,
                    it?.title,
                    helpText = it?.helpText,
                    it?.mandatory,
                    it?.inputType,
                    it?.options,
                    value?.value,
                    it.id
                )
                list.add(detailsFieldsWithValues)
            }
            return@async list
        }
    }
}
