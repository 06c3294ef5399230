/*
 * Stores two tables behind one SQLiteOpenHelper: permission payloads keyed by type, and
 * notification events kept in insertion order. Both DAOs are anonymous objects over this same
 * helper, so they share one connection. The helper opens that connection on first use, through
 * writableDatabase or readableDatabase. Callers get the helper only through getInstance, which
 * builds it once on the application context. The DAO getters then return the same two objects
 * every time. Nothing here switches threads, so each DAO call runs its SQL on the caller's thread.
 */
package com.ixlevio.common.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.accesscontrol.model.PermissionsData
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationEventDao

/**
 * The app's own SQLite database: the permission payloads (one row per PermissionsDao type) and
 * the notification events waiting to be reported. One instance per process.
 */
class AppDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, VERSION) {

    /**
     * Runs only when the database file does not exist yet. Because type is the primary key, each
     * type holds at most one row. AUTOINCREMENT keeps unique_id values from being reused after
     * rows are deleted.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE permissions (type INTEGER PRIMARY KEY, permissions_data TEXT)")
        db.execSQL(
            "CREATE TABLE notification_events (unique_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER NOT NULL, state INTEGER, failure_reason TEXT, ts INTEGER NOT NULL)"
        )
    }

    /**
     * Any version bump drops both tables and rebuilds them empty, so stored permissions and
     * pending events are lost. With VERSION at 1, an existing version-1 file never reaches this
     * method.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS permissions")
        db.execSQL("DROP TABLE IF EXISTS notification_events")
        onCreate(db)
    }

    private val permissions = object : PermissionsDao {
        override fun upsert(vararg permissionsData: PermissionsData) {
            for (data in permissionsData) {
                val values = ContentValues()
                values.put("type", data.type)
                values.put("permissions_data", data.permissionsData)
                // CONFLICT_REPLACE deletes any row with the same type before inserting. Upserting
                // type 3 twice therefore leaves one row holding the second payload.
                writableDatabase.insertWithOnConflict("permissions", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
        }

        override fun delete(permissionsData: PermissionsData) {
            writableDatabase.delete("permissions", "type = ?", arrayOf(permissionsData.type.toString()))
        }

        // Only changes rows that already exist. A type with no row makes update match nothing, and
        // no row is created.
        override fun updatePermissionsData(vararg permissionsData: PermissionsData) {
            for (data in permissionsData) {
                val values = ContentValues()
                values.put("permissions_data", data.permissionsData)
                writableDatabase.update("permissions", values, "type = ?", arrayOf(data.type.toString()))
            }
        }

        // Never returns null. A missing type gives PermissionsData(type, null), so callers must
        // check the payload rather than the object.
        override fun getPermissionsByType(type: Int): PermissionsData {
            readableDatabase.query(
                "permissions", arrayOf("permissions_data"), "type = ?", arrayOf(type.toString()),
                null, null, null
            ).use { cursor ->
                val data = if (cursor.moveToFirst()) cursor.getString(0) else null
                return PermissionsData(type, data)
            }
        }

        override fun deleteAll() {
            writableDatabase.delete("permissions", null, null)
        }

        // True as soon as a row with this type exists, whatever its payload, even a null one.
        override fun isPermissionExistByType(type: Int): Boolean {
            readableDatabase.query(
                "permissions", arrayOf("type"), "type = ?", arrayOf(type.toString()), null, null, null
            ).use { cursor -> return cursor.moveToFirst() }
        }
    }

    private val notificationEvents = object : NotificationEventDao {
        override fun insertAll(vararg notificationEvents: NotificationEvent) {
            for (event in notificationEvents) {
                val values = ContentValues()
                values.put("id", event.id)
                values.put("state", event.state)
                values.put("failure_reason", event.failure_reason)
                values.put("ts", event.ts)
                // Since unique_id is an INTEGER PRIMARY KEY, the row id that insert returns is the
                // new unique_id. On failure insert returns -1, and that -1 is stored.
                event.uniqueId = writableDatabase.insert("notification_events", null, values).toInt()
            }
        }

        override fun getAll(): List<NotificationEvent> {
            val events = ArrayList<NotificationEvent>()
            // Sorting by unique_id returns events in the order they were inserted.
            readableDatabase.query(
                "notification_events", arrayOf("unique_id", "id", "state", "failure_reason", "ts"),
                null, null, null, null, "unique_id"
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val event = NotificationEvent(
                        cursor.getInt(1),
                        if (cursor.isNull(2)) null else cursor.getInt(2),
                        cursor.getString(3)
                    )
                    event.uniqueId = cursor.getInt(0)
                    event.ts = cursor.getLong(4)
                    events.add(event)
                }
            }
            return events
        }

        override fun deleteAll() {
            writableDatabase.delete("notification_events", null, null)
        }
    }

    fun permissionsDao(): PermissionsDao = permissions

    fun notificationEventDao(): NotificationEventDao = notificationEvents

    /**
     * Returns the same object as notificationEventDao.
     */
    fun getNotificationDao(): NotificationEventDao = notificationEvents

    companion object {
        private const val DATABASE_NAME = "app_database"
        private const val VERSION = 1

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Double-checked locking. The @Volatile read skips the lock once an instance
                // exists, and the second check stops two threads from both building one. Using
                // applicationContext keeps the helper from holding on to an activity.
                instance ?: AppDatabase(context.applicationContext).also { instance = it }
            }
    }
}
