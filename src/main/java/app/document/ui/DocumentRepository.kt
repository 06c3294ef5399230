/*
 * Wraps the document-related HttpApiService endpoints for the UI layer: adding entities, listing,
 * showing, creating, updating and deleting documents, and fetching templates, detail fields and
 * counts. Most methods enqueue an asynchronous call through a RetryingCallback and return a new
 * MutableLiveData right away; the callback later fills one Resource with either an error or a body
 * and assigns it to that LiveData. When the entity name is "others", the method switches to a
 * separate endpoint that takes no entityId. getDocumentList is the exception: it blocks on
 * execute() and reports through a lambda, as does the asynchronous getDocumentCount.
 */
package app.document.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.map.marker.Logger
import app.network.callback.RetryingCallback
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.AddEntityRequestModel
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentCount
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.models.Template
import com.ixlevio.documents.models.TemplateDocument
import com.ixlevio.network.http.service.HttpApiService
import java.io.IOException
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response

/**
 * Holds no state besides apiService, so every call gets its own LiveData and Resource; callers
 * must observe the instance they were returned, since a second call does not update the first one.
 */
class DocumentRepository(private val apiService: HttpApiService) {

    /**
     * The endpoint is chosen by the runtime type of the request. Any type other than
     * AddVehicleRequest, AddDriverRequest or AddConsignerRequest reaches the AddUserRequest cast,
     * which throws ClassCastException before any request is sent.
     */
    fun <T : AddEntityRequestModel> addEntity(entity: String, addEntityRequest: T): LiveData<Resource<DocumentSearch>> {
        val liveData = MutableLiveData<Resource<DocumentSearch>>()
        // One Resource per request: failure fills error and success fills value, and each handler
        // then reassigns it to liveData so observers are notified.
        val resource = Resource<DocumentSearch>()

        val call = when (addEntityRequest) {
            is AddVehicleRequest -> apiService.addVehicle(entity, addEntityRequest)
            is AddDriverRequest -> apiService.addDriver(entity, addEntityRequest)
            is AddConsignerRequest -> apiService.addConsigner(entity, addEntityRequest)
            else -> apiService.addUser(entity, addEntityRequest as AddUserRequest)
        }

        call.enqueue(object : RetryingCallback<DocumentSearch>() {
            override fun handleFailure(call: Call<DocumentSearch>?, throwable: Throwable?) {
                resource.error = throwable
                // Uses value rather than postValue, so this handler must run on the main thread or
                // LiveData throws.
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<DocumentSearch>?, response: Response<DocumentSearch>?) {
                // A success with a null body publishes nothing, so observers never get a value for
                // this request.
                response?.body()?.let {
                    resource.value = it
                    liveData.value = resource
                }
            }
        })
        return liveData
    }

    fun createDocument(entityName: String,
                       entityId: String,
                       attachmentParts: ArrayList<MultipartBody.Part>,
                       docDetailsParts: ArrayList<MultipartBody.Part>
    ): LiveData<Resource<DocumentDetail>> {
        val liveData = MutableLiveData<Resource<DocumentDetail>>()
        val resource = Resource<DocumentDetail>()
        // For "others", entityId is dropped and entityName is sent as-is. For example,
        // createDocument("others", "42", a, d) calls createOtherDocument("others", a, d), and "42"
        // goes nowhere.
        val call = when (entityName) {
            "others" -> apiService.createOtherDocument(entityName, attachmentParts, docDetailsParts)
            else -> apiService.createDocument(entityName, entityId, attachmentParts, docDetailsParts)
        }
        call.enqueue(object : RetryingCallback<DocumentDetail>() {
            override fun handleFailure(call: Call<DocumentDetail>?, throwable: Throwable?) {
                resource.error = throwable
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<DocumentDetail>?, response: Response<DocumentDetail>?) {
                response?.body()?.let {
                    resource.value = it
                    liveData.value = resource
                }
            }
        })
        return liveData
    }

    fun deleteDocument(entityName: String,
                       entityId: String,
                       documentId: String): LiveData<Resource<DocumentDetail>> {
        val liveData = MutableLiveData<Resource<DocumentDetail>>()
        val resource = Resource<DocumentDetail>()
        // Same "others" routing as createDocument; here only documentId identifies the document.
        val call = when (entityName) {
            "others" -> apiService.deleteOtherDocument(entityName, documentId)
            else -> apiService.deleteDocument(entityName, entityId, documentId)
        }
        call.enqueue(object : RetryingCallback<DocumentDetail>() {
            override fun handleFailure(call: Call<DocumentDetail>?, throwable: Throwable?) {
                resource.error = throwable
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<DocumentDetail>?, response: Response<DocumentDetail>?) {
                response?.body()?.let {
                    resource.value = it
                    // The local copy is removed before liveData is set, so observers reacting to
                    // the deletion already find the document gone from DocumentDataManager. A
                    // success with an empty body skips both steps, and the local copy stays.
                    DocumentDataManager.getOrCreate().removeDocument(documentId)
                    liveData.value = resource
                }
            }
        })
        return liveData
    }

    /**
     * Keyed only by documentId, so there is no "others" branch.
     */
    fun getDocumentDetailsFields(documentId: String): LiveData<Resource<List<DocumentDetailsField>>> {
        val liveData = MutableLiveData<Resource<List<DocumentDetailsField>>>()
        val resource = Resource<List<DocumentDetailsField>>()
        apiService.getDocumentDetailsFields(documentId).enqueue(object : RetryingCallback<List<DocumentDetailsField>?>() {
            override fun handleFailure(call: Call<List<DocumentDetailsField>?>?, throwable: Throwable?) {
                resource.error = throwable
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<List<DocumentDetailsField>?>?, response: Response<List<DocumentDetailsField>?>?) {
                response?.body()?.let {
                    resource.value = it
                    liveData.value = resource
                }
            }
        })
        return liveData
    }

    /**
     * Runs the request with execute(), which blocks the calling thread, and invokes the callback
     * on that thread. Call it off the main thread, where Android rejects network I/O. Only
     * IOException is caught; other exceptions reach the caller.
     */
    fun getDocumentList(page: Int, pageSize: Int, documentResponseCallback: (List<Document>?) -> Unit) {
        try {
            val response = apiService.getDocumentList(page, pageSize).execute()
            if (response.isSuccessful) {
                // A successful response with an empty body also skips the callback. Null reaches
                // the caller only for a non-2xx response or an I/O error.
                response.body()?.let {
                    documentResponseCallback.invoke(it)
                }
            } else {
                documentResponseCallback(null)
            }
        } catch (e: IOException) {
            // e.message can be null, in which case "null" is logged.
            Logger.logError(e.message.toString())
            documentResponseCallback(null)
        }
    }

    /**
     * Reports through a lambda instead of LiveData. Failure passes null, but a success with a null
     * body never invokes the lambda, so a caller waiting on it gets no answer at all.
     */
    fun getDocumentCount(documentCountResponseCallback: (DocumentCount?) -> Unit) {
        apiService.getDocumentEntitiesCount().enqueue(object : RetryingCallback<DocumentCount?>() {
            override fun handleFailure(call: Call<DocumentCount?>?, throwable: Throwable?) {
                documentCountResponseCallback.invoke(null)
            }

            override fun handleSuccess(call: Call<DocumentCount?>?, response: Response<DocumentCount?>?) {
                response?.body()?.let {
                    documentCountResponseCallback(it)
                }
            }
        })
    }

    /**
     * There is no "others" branch; entity goes straight to the search endpoint.
     */
    fun getDocumentSearchList(entity: String): LiveData<Resource<List<DocumentSearch>>> {
        val liveData = MutableLiveData<Resource<List<DocumentSearch>>>()
        val resource = Resource<List<DocumentSearch>>()
        apiService.getDocumentSearchList(entity).enqueue(object : RetryingCallback<List<DocumentSearch>>() {
            override fun handleFailure(call: Call<List<DocumentSearch>>?, throwable: Throwable?) {
                resource.error = throwable
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<List<DocumentSearch>>?, response: Response<List<DocumentSearch>>?) {
                response?.body()?.let {
                    resource.value = it
                    liveData.value = resource
                }
            }
        })
        return liveData
    }

    fun getTemplateDocumentList(entityName: String,
                                entityId: String,
                                documentId: String): LiveData<Resource<List<TemplateDocument>>> {
        val liveData = MutableLiveData<Resource<List<TemplateDocument>>>()
        val resource = Resource<List<TemplateDocument>>()
        // For "others", the template documents are looked up by entityName and documentId alone,
        // and entityId is unused.
        val call = when (entityName) {
            "others" -> apiService.getOtherTemplateDocumentList(entityName, documentId)
            else -> apiService.getTemplateDocumentList(entityName, entityId, documentId)
        }
        call.enqueue(object : RetryingCallback<List<TemplateDocument>>() {
            override fun handleFailure(call: Call<List<TemplateDocument>>?, throwable: Throwable?) {
                resource.error = throwable
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<List<TemplateDocument>>?, response: Response<List<TemplateDocument>>?) {
                response?.body()?.let {
                    resource.value = it
                    liveData.value = resource
                }
            }
        })
        return liveData
    }

    fun getTemplateList(entityName: String, entityId: String): LiveData<Resource<List<Template>>> {
        val liveData = MutableLiveData<Resource<List<Template>>>()
        val resource = Resource<List<Template>>()
        // For "others", templates are listed by entityName alone; both entityId and any document
        // id play no part.
        val call = when (entityName) {
            "others" -> apiService.getOtherTemplateList(entityName)
            else -> apiService.getTemplateList(entityName, entityId)
        }
        call.enqueue(object : RetryingCallback<List<Template>>() {
            override fun handleFailure(call: Call<List<Template>>?, throwable: Throwable?) {
                resource.error = throwable
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<List<Template>>?, response: Response<List<Template>>?) {
                response?.body()?.let {
                    resource.value = it
                    liveData.value = resource
                }
            }
        })
        return liveData
    }

    fun showDocument(entityName: String,
                     entityId: String,
                     documentId: String): LiveData<Resource<DocumentDetail>> {
        val liveData = MutableLiveData<Resource<DocumentDetail>>()
        val resource = Resource<DocumentDetail>()
        // Fetches a single DocumentDetail and leaves DocumentDataManager untouched; the detail
        // reaches the caller only through liveData.
        val call = when (entityName) {
            "others" -> apiService.showOtherDocument(entityName, documentId)
            else -> apiService.showDocument(entityName, entityId, documentId)
        }
        call.enqueue(object : RetryingCallback<DocumentDetail>() {
            override fun handleFailure(call: Call<DocumentDetail>?, throwable: Throwable?) {
                resource.error = throwable
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<DocumentDetail>?, response: Response<DocumentDetail>?) {
                response?.body()?.let {
                    resource.value = it
                    liveData.value = resource
                }
            }
        })
        return liveData
    }

    fun updateDocument(entityName: String,
                       entityId: String,
                       documentId: String,
                       attachmentParts: ArrayList<MultipartBody.Part>,
                       docDetailsParts: ArrayList<MultipartBody.Part>
    ): LiveData<Resource<DocumentDetail>> {
        val liveData = MutableLiveData<Resource<DocumentDetail>>()
        val resource = Resource<DocumentDetail>()
        // Sends the same attachment and detail parts as createDocument, plus documentId. Unlike
        // deleteDocument, the returned detail is not written into DocumentDataManager, so any
        // cached list keeps the old version until it is reloaded elsewhere.
        val call = when (entityName) {
            "others" -> apiService.updateOtherDocument(entityName, documentId, attachmentParts, docDetailsParts)
            else -> apiService.updateDocument(entityName, entityId, documentId, attachmentParts, docDetailsParts)
        }
        call.enqueue(object : RetryingCallback<DocumentDetail>() {
            override fun handleFailure(call: Call<DocumentDetail>?, throwable: Throwable?) {
                resource.error = throwable
                liveData.value = resource
            }

            override fun handleSuccess(call: Call<DocumentDetail>?, response: Response<DocumentDetail>?) {
                response?.body()?.let {
                    resource.value = it
                    liveData.value = resource
                }
            }
        })
        // Returned before the response arrives. LiveData keeps its latest value, so an observer
        // attached after the callback has fired still receives the Resource.
        return liveData
    }
}
