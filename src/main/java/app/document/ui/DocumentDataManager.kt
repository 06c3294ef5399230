/*
 * Keeps an in-memory cache of documents on top of BaseDataManager and fills it from
 * DocumentRepository. fetchDocumentsData first asks for per-category counts and sums them. It then
 * requests the list page by page on an IO coroutine and gathers every page into one list.
 * storeAndNotify writes that list into the cache and posts a DocumentsFetchedEvent. The suspend
 * getters filter a copy of the cached list on Dispatchers.Default, and one shared instance comes
 * from getOrCreate.
 */
package app.document.ui

import app.core.manager.BaseDataManager
import app.core.manager.Initialisable
import app.core.manager.InitialisingEvent
import app.di2.ServiceLocator
import com.ixlevio.documents.models.Document
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class DocumentDataManager: BaseDataManager<Document>() {

    @Inject
    lateinit var documentsRepository: DocumentRepository
    /**
     * Holds the paging coroutine so a later fetch can see whether one is still active.
     */
    var job: Job? = null

    init {
        // Fills documentsRepository, which must happen before any fetch because reading an unset
        // lateinit field throws.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Reads only the cache through getDocument; nothing is requested from the repository here.
     */
    override fun getAndFetch(uniqueId: String): Document? {
        return getDocument(uniqueId)
    }

    /**
     * No other managers must start first, no initialising event is given, and onInit reports
     * success at once.
     */
    override fun provideDependencies(): List<Initialisable> {
        return emptyList()
    }

    override fun provideInitialisingEvent(): InitialisingEvent? {
        return null
    }

    override fun onInit(): Boolean {
        return true
    }

    /**
     * An id that is not cached is ignored.
     */
    fun removeDocument(id: String) {
        if (myDataMap.containsKey(id)) {
            myDataMap.remove(id)
        }
    }

    /**
     * Only clears the shared reference, so the next getOrCreate builds a fresh manager.
     */
    override fun destroyManager() {
        instance = null
    }

    fun fetchDocumentsData() {
        // Returns at once while an earlier paging job is still running.
        if (job?.isActive == true) return
        // If the callback gives a null count, nothing is fetched and the cache is left as it was.
        documentsRepository.getDocumentCount {
            it?.let { count ->
                val total = count.run {
                    vehicle + company + driver + others + user
                }
                // Documents are fetched page by page, 100 at a time
                val limit = 100
                // Ceiling division: 250 gives 2 full pages plus 1, so 3, and 200 gives 2. A total
                // of 0 gives the empty range 1..0, so an empty list is stored.
                val totalPages = if (total % limit != 0) (total / limit) + 1 else total / limit
                var skip = 0
                val take = limit
                // Every page is gathered here first, so the cache is updated once per fetch.
                val allDocuments = mutableListOf<Document>()
                job = CoroutineScope(Dispatchers.IO).launch {
                    for (page in 1..totalPages) {
                        documentsRepository.getDocumentList(skip, take) {
                            it?.let {
                                // A null page is skipped and only leaves fewer documents.
                                allDocuments.addAll(it)
                            }
                        }
                        // Skip moves forward one page each loop while take stays one page, so
                        // page 2 asks for skip 100, limit 100.
                        skip += limit
                    }
                    // Runs after the loop; getDocumentList blocks and calls back before it
                    // returns, so every page has already been added on this coroutine.
                    storeAndNotify(allDocuments)
                }
            }
        }
    }

    fun storeAndNotify(documents: Collection<Document>) {
        // Subscribers to the event learn only after the cache is updated.
        updateAllData(documents)
        EventBus.getDefault().post(DocumentsFetchedEvent("doc_list_fetched"))
    }

    fun getDocument(id: String) = getDataObject(id)

    /**
     * Returns a new list without null entries, so callers can change it without touching the
     * cache.
     */
    fun getDataList(): List<Document> = ArrayList(getAllData().filterNotNull())


    /**
     * Each filter below keeps documents whose entityType matches one of the five category words
     * summed in fetchDocumentsData.
     */
    suspend fun getVehicleDocuments(): List<Document> = withContext(Dispatchers.Default) {
        ArrayList<Document>().apply {
            getDataList().forEach {
                if (it.entityType == "vehicle") this.add(it)
            }
        }
    }

    suspend fun getDriverDocuments(): List<Document> = withContext(Dispatchers.Default) {
        ArrayList<Document>().apply {
            getDataList().forEach {
                if (it.entityType == "driver") this.add(it)
            }
        }
    }

    suspend fun getUserDocuments(): List<Document> = withContext(Dispatchers.Default) {
        ArrayList<Document>().apply {
            getDataList().forEach {
                if (it.entityType == "user") this.add(it)
            }
        }
    }

    /**
     * Consigner documents are those with entityType "company".
     */
    suspend fun getConsignerDocuments(): List<Document> = withContext(Dispatchers.Default) {
        ArrayList<Document>().apply {
            getDataList().forEach {
                if (it.entityType == "company") this.add(it)
            }
        }
    }

    suspend fun getOtherDocuments(): List<Document> = withContext(Dispatchers.Default) {
        ArrayList<Document>().apply {
            getDataList().forEach {
                if (it.entityType == "others") this.add(it)
            }
        }
    }

    /**
     * Matches on the numeric entityId across every entity type.
     */
    suspend fun getDocumentsFromEntityId(id: Int): List<Document> = withContext(Dispatchers.Default) {
        ArrayList<Document>().apply {
            getDataList().forEach {
                if (it.entityId == id) this.add(it)
            }
        }
    }

    companion object {
        private var instance: DocumentDataManager? = null

        fun getOrCreate(): DocumentDataManager {
            // The first check skips the lock once an instance exists. The second check, inside the
            // lock, stops a thread that waited from building another.
            return instance ?: synchronized(DocumentDataManager::class.java) {
                instance ?: DocumentDataManager().also {
                    instance = it
                }
            }
        }
    }
}
