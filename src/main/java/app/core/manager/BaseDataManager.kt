package app.core.manager

import app.core.cache.CacheItem
import java.util.AbstractMap
import java.util.concurrent.ConcurrentHashMap

abstract class BaseDataManager<T : CacheItem> : Initialisable() {

    /** Stores the objects with their unique identifier.
     */
    val myDataMap = prepareDataMap()

    /** Creates the map which holds the data objects.
     * This would be used in the constructor to initialise the data HashMap
     *
     * @return the newly created data object Map.
     */
    private fun prepareDataMap(): AbstractMap<String, T?> {
        return ConcurrentHashMap()
    }

    open fun getDataObject(uniqueId: String): T? {
        return myDataMap[uniqueId]
    }

    /**
     * Update all the data object in the myDataMap to the provided dataObjects.
     */
    @Synchronized
    open fun updateAllData(dataObjects: Collection<T?>) {
        // Collects ids seen in this batch so entries absent from it can be dropped afterwards.
        val set = HashSet<String>()
        for (dataObject in dataObjects) {
            // Null items and items without a uniqueId are skipped and are therefore removed by the
            // retain step.
            dataObject?.uniqueId?.let {
                set.add(it)
                myDataMap[it] = dataObject
            }
        }
        // After this the map holds exactly the ids in dataObjects; an empty collection clears it.
        myDataMap.keys.retainAll(set)
    }

    /**
     * Update and replace the single object in the myDataMap depending on objects uniqueId.
     */
    open fun updateData(item: T?) {
        // A null item or null uniqueId is ignored; an existing entry with the same id is replaced.
        item?.uniqueId?.let { myDataMap[it] = item }
    }
    fun getAllData(): MutableCollection<T?> {
        return myDataMap.values
    }
    /**
     * Update the list of data object in the myDataMap depending on objects uniqueId.
     */
    open fun updateData(dataObjects: Collection<T?>) {
        for (dataObject in dataObjects) {
            dataObject?.uniqueId?.let { myDataMap[it] = dataObject }
        }
    }

    /**
     * Get the data object, might be null
     */
    abstract fun getAndFetch(uniqueId: String): T?

    /**
     * destroys all the manager data
     */
    abstract fun destroyManager()
}
