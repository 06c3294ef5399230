/*
 * Gives DAO subclasses a shared database reference and a runner that handles query results row by
 * row.
 */
package app.cache.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * Base of the cache DAOs: holds the app's cache database, filled by the injection
 * (ScreenInjector.injectSettingsPanel).
 */
open class BaseDao {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var database: SQLiteDatabase

    /**
     * Runs the query and calls onRow once per row, with the cursor on that row; the cursor is
     * closed afterwards.
     */
    fun executeQuery(query: String, onRow: (Cursor) -> Unit) {
        // No selection arguments are passed, so the query must arrive as complete text.
        database.rawQuery(query, null).use { cursor ->
            while (cursor.moveToNext()) {
                onRow(cursor)
            }
        }
    }
}
