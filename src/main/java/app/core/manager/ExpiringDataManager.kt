/*
 * Keeps cached items with an expiry time and refetches expired ones in batches. Every read through
 * getDataObject posts an ObjectEvent tagged with the runtime class name. The background subscriber
 * queues the id in toRefreshDataId if the item has expired, then launches a delayed coroutine that
 * hands a batch to the subclass's makeFetchFreshDataCall. Only one batch runs at a time: the
 * subclass must call onDataFetched when it finishes, which clears the in-progress flag and rescans
 * the queue. Writes through updateData stamp each item with a new expiry time.
 */
package app.core.manager

import android.text.TextUtils
import app.core.cache.CacheItem
import app.common.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ExpiringDataManager<T : CacheItem> : BaseDataManager<T>() {

    /**
     * Stores the id of the data object for which refresh has been requested
     */
    private val toRefreshDataId = ArrayList<String>()
    /**
     * The runtime subclass name, so a manager reacts only to the events its own reads posted.
     */
    private var className = this.javaClass.name
    /**
     * While true, new expired ids are only queued, and no new batch starts until onDataFetched
     * resets this flag.
     */
    private var dataFetchInProgress = false
    private var dataRefreshJob: Job? = null

    open fun postForDataCheck(uniqueId: String?) {
        EventBus.getDefault().post(ObjectEvent(className, uniqueId))
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReminderEventReceived(expiryCheckEvent: ObjectEvent) {
        if (className == expiryCheckEvent.message) {
            // The ObjectEvent payload is cast to a nullable String, and empty or null ids are
            // dropped in checkForDataExpiry.
            checkForDataExpiry(expiryCheckEvent.getObject() as String?)
        }
    }

    @Synchronized
    private fun checkForDataExpiry(uniqueId: String?) {
        if (TextUtils.isEmpty(uniqueId)) {
            return
        }
        checkAndAddToList(uniqueId)
        // Queue access and this flag are guarded by the instance lock, since both here and
        // onDataFetched are synchronized.
        if (!dataFetchInProgress) {
            makeDataFetchCall()
        }
    }

    private fun checkAndAddToList(uniqueId: String?) {
        // Only expired items that are not already queued are added, so repeated reads of one stale
        // id queue it once.
        if (!isDataValid(uniqueId) && !toRefreshDataId.contains(uniqueId)) {
            uniqueId?.let { toRefreshDataId.add(it) }
        }
    }

    private fun makeDataFetchCall() {
        val validDataList = HashSet<String>()
        val ids = HashSet<String>()
        // Queued ids whose items are valid again, for example after a refresh stored a new expiry,
        // are collected for removal. Expired ids stay queued until their refresh lands.
        for (uniqueId in toRefreshDataId) {
            if (isDataValid(uniqueId)) {
                validDataList.add(uniqueId)
            } else {
                ids.add(uniqueId)
            }
            // Caps the batch: with 150 items the limit is 20, so the scan stops after the 20th
            // expired id and the rest wait for the next rescan.
            if (ids.size >= getDefaultFetchLimit()) {
                break
            }
        }
        if (ids.isNotEmpty()) {
            dataFetchInProgress = true
            // Any earlier pending launch is cancelled so only one delayed fetch is ever scheduled.
            dataRefreshJob?.cancel()
            dataRefreshJob = CoroutineScope(Dispatchers.Default).launch {
                delay(getRequestFrequencyThreshold())
                makeFetchFreshDataCall(ids)
            }
        }
        toRefreshDataId.removeAll(validDataList)
    }

    abstract fun makeFetchFreshDataCall(ids: Collection<String>)

    /**
     * Update our list for refreshed object, notify
     */
    @Synchronized
    fun onDataFetched() {
        // The order matters: listeners are notified first, then the flag is cleared so
        // makeDataFetchCall can drop refreshed ids and start the next batch.
        postRefreshedUpdate()
        dataFetchInProgress = false
        makeDataFetchCall()
    }

    abstract fun postRefreshedUpdate()

    private fun isDataValid(uniqueId: String?): Boolean {
        val data = uniqueId?.let { super.getDataObject(it) }
        // A missing item counts as valid, so ids with no cached object are never refetched.
        // Otherwise an item is valid while the current time is at or before its expiry.
        return data == null || System.currentTimeMillis() <= data.dataExpiryTime
    }


    override fun getDataObject(uniqueId: String): T? {
        postForDataCheck(uniqueId)
        return super.getDataObject(uniqueId)
    }

    private fun updateExpiry(item: T?) {
        item?.apply {
            // Stamps the expiry on the same object that was just stored, as now plus
            // expiryDuration. With a 60000 ms duration, the item expires one minute after the
            // write.
            dataExpiryTime = getDataExpiryTime(item)
        }
    }

    private fun updateExpiry(collection: Collection<T?>?) {
        collection?.forEach {
            updateExpiry(it)
        }
    }

    /*
        this function handles the error if uniqueId is not convertable , it avoid crash due to exception
     */
    fun getIdInLong(objectUniqueIds: Collection<String>): List<Long> {
        // Ids that fail to parse as Long are reported and skipped, so "12" gives 12 and "ab" is
        // left out of the result.
        val listId = ArrayList<Long>()
        objectUniqueIds.forEach {
            try {
                listId.add(java.lang.Long.valueOf(it))
            } catch (ex: Exception) {
                ErrorReporter.reportError(ex.message + " ,  id : " + it)
            }
        }
        return listId
    }

    fun isDataObjectRefreshing(uniqueId: String?): Boolean {
        return toRefreshDataId.contains(uniqueId)
    }

    /**
     * Expiry time of the item, counted from now.
     */
    private fun getDataExpiryTime(item: T?): Long {
        return System.currentTimeMillis() + (item?.expiryDuration ?: 0)
    }

    override fun updateData(item: T?) {
        // The item is stored first and its expiry set after, so a reader in between can briefly
        // see the old expiry time.
        super.updateData(item)
        updateExpiry(item)
    }

    override fun updateData(dataObjects: Collection<T?>) {
        super.updateData(dataObjects)
        updateExpiry(dataObjects)
    }

    /**
     * Returns a new list copy, and null gives an empty list.
     */
    fun getIdsInString(collection: Collection<String>?) = ArrayList<String>(collection ?: ArrayList())

    /**
     * Default fetch limit scales with size of data on which manager is working on.
     *
     * @return number of data to fetch again after it's become invalid.
     */
    private fun getDefaultFetchLimit(): Int {
        // Batch size grows with the cache size; for example, 500 cached items give 40.
        val size = getAllData().size
        return if (size < 200) {
            20
        } else if (size in 201..799) {
            40
        } else if (size in 801..1999) {
            60
        } else {
            80
        }
    }

    /**
     * Default request frequency is the time after which data fetch request should be made.
     *
     * @return number time in milliseconds after which call should be made
     */
    private fun getRequestFrequencyThreshold(): Long {
        // Delay before the fetch is sent: under 100 items it is sent at once, and 1000 items wait
        // 2000 ms.
        val size = getAllData().size
        return if (size < 100) {
            0
        } else if (size in 100..200) {
            500
        } else if (size in 201..799) {
            1500
        } else if (size in 801..1999) {
            2000
        } else {
            3000
        }
    }

    override fun destroyManager() {
        toRefreshDataId.clear()
        // Clearing the values view removes the entries from the backing map too.
        myDataMap.values.clear()
    }
}
