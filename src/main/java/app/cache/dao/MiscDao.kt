/*
 * Serializes items to JSON with Gson and stores each one as a miscellaneous-table row tagged with
 * a TYPE_ constant; load reads a type's rows back into objects. replace swaps all rows of a type,
 * update changes one item's row in place or adds it, and insert only adds. loadInitialData
 * rebuilds the initial data from its own row plus the separately kept card and tag rows.
 */
package app.cache.dao

import android.content.ContentValues
import app.core.cache.CacheItem
import app.misc.queries.MiscQueries
import app.taltazo.ui.CardItem
import com.google.gson.Gson
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.model.InitialDataModel
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.vehicle1.model.VehicleState

/**
 * Caches the initial data and the items loaded with it (prepaid cards, toll tags, drivers,
 * vehicles, vehicle states) in the miscellaneous table: one row per item, its JSON in "data",
 * keyed by the item's unique id and a type id.
 */
open class MiscDao : BaseDao() {

    private val gson = Gson()
    private val queries = MiscQueries()

    fun hasRows(): Boolean {
        var found = false
        // Any returned row sets the flag; the row's contents are not read.
        executeQuery(queries.selectFirstRow()) { found = true }
        return found
    }

    fun clearMiscellaneous() {
        // Deletes the rows of every type, not just one.
        database.delete("miscellaneous", null, null)
    }

    fun saveInitialData(dataModel: InitialDataModel) {
        // The row is added rather than replaced, so a second save leaves two initial rows, and
        // loadInitialData reads whichever one the query returns first.
        insert(TYPE_INITIAL_DATA, "initial", dataModel)
        // A null list leaves the existing rows of that type in place.
        dataModel.prepaidCards?.let { replacePrepaidCards(it) }
        dataModel.fasTags?.let { replaceFasTags(it) }
    }

    /** The stored initial data, with the prepaid cards and toll tags as updated since; null if none. */
    fun loadInitialData(): InitialDataModel? {
        val data = load(TYPE_INITIAL_DATA, InitialDataModel::class.java).firstOrNull() ?: return null
        // The type rows overwrite the lists saved inside the initial row, and updatePrepaidCard
        // and updateTaltaZo keep those type rows current.
        data.prepaidCards = load(TYPE_PREPAID_CARD, CardItem::class.java)
        data.fasTags = load(TYPE_TALTAZO, TaltaZo::class.java)
        return data
    }

    fun replacePrepaidCards(items: List<CardItem>) = replace(TYPE_PREPAID_CARD, items)

    fun updatePrepaidCards(items: List<CardItem>) = items.forEach { updatePrepaidCard(it) }

    fun updatePrepaidCard(item: CardItem) = update(TYPE_PREPAID_CARD, item)

    fun replaceFasTags(fasTags: List<TaltaZo>) = replace(TYPE_TALTAZO, fasTags)

    fun updateFasTags(fasTags: List<TaltaZo>) = fasTags.forEach { updateTaltaZo(it) }

    fun updateTaltaZo(taltaZo: TaltaZo) = update(TYPE_TALTAZO, taltaZo)

    /**
     * Only adds rows; drivers already stored stay, so inserting the same driver again gives it two
     * rows.
     */
    fun insertDrivers(drivers: List<DriverModel>) = drivers.forEach { insert(TYPE_DRIVER, it.getUniqueId(), it) }

    fun updateDrivers(drivers: List<DriverModel>) = drivers.forEach { updateDriver(it) }

    fun updateDriver(driver: DriverModel) = update(TYPE_DRIVER, driver)

    fun replaceVehicles(vehicles: List<Vehicle>) = replace(TYPE_VEHICLE, vehicles)

    fun updateVehicles(vehicles: List<Vehicle>?) = vehicles?.forEach { updateVehicle(it) }

    fun updateVehicle(vehicle: Vehicle?) {
        if (vehicle != null) update(TYPE_VEHICLE, vehicle)
    }

    fun loadVehicleStates(): List<VehicleState> = load(TYPE_VEHICLE_STATE, VehicleState::class.java)

    fun insertVehicleStates(states: List<VehicleState>) = states.forEach { insert(TYPE_VEHICLE_STATE, it.getUniqueId(), it) }

    fun updateVehicleStates(states: List<VehicleState>) = states.forEach { update(TYPE_VEHICLE_STATE, it) }

    private fun <T> load(typeId: Int, type: Class<T>): MutableList<T> {
        val items = mutableListOf<T>()
        // A null data column makes Gson return null, and such rows are skipped; a query without a
        // data column throws here.
        executeQuery(queries.selectByTypeId(typeId)) { cursor ->
            gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("data")), type)?.let { items.add(it) }
        }
        return items
    }

    private fun replace(typeId: Int, items: List<CacheItem>) {
        // All rows of the type are deleted before the new ones are added, so an empty list just
        // clears the type.
        database.delete("miscellaneous", "type_id = ?", arrayOf(typeId.toString()))
        items.forEach { insert(typeId, it.uniqueId, it) }
    }

    /** Overwrites the item's row, or adds one when the item is not cached yet. */
    private fun update(typeId: Int, item: CacheItem) {
        val id = item.uniqueId
        val updated = database.update(
            "miscellaneous", values(typeId, id, item), "id = ? and type_id = ?", arrayOf(id.toString(), typeId.toString())
        )
        // update returns the number of rows changed, so 0 means no row had this id and type yet.
        if (updated == 0) insert(typeId, id, item)
    }

    private fun insert(typeId: Int, id: String?, item: Any) {
        database.insert("miscellaneous", null, values(typeId, id, item))
    }

    private fun values(typeId: Int, id: String?, item: Any): ContentValues {
        val values = ContentValues()
        values.put("id", id)
        values.put("type_id", typeId)
        // Only the fields Gson writes out from the item can be restored by load.
        values.put("data", gson.toJson(item))
        return values
    }

    companion object {
        /**
         * Stored in type_id; changing a value leaves rows saved under the old value unread.
         */
        const val TYPE_INITIAL_DATA = 1
        const val TYPE_PREPAID_CARD = 2
        const val TYPE_TALTAZO = 3
        const val TYPE_DRIVER = 4
        const val TYPE_VEHICLE = 5
        const val TYPE_VEHICLE_STATE = 6
    }
}
