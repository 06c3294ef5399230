/*
 * Creates the two cache tables on first open. On any version increase, it drops and recreates
 * them, which discards all cached rows.
 */
package app.cache.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens the app's cache database. It holds two tables: miscellaneous (cached items as JSON, one
 * row per item, keyed by item id and type) and api_response (cached API responses as JSON, one
 * row per type). Both hold only data that can be fetched again, so an upgrade drops them.
 */
class CacheDbHelper(context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {

    override fun onCreate(db: SQLiteDatabase) {
        // _id is SQLite's own row key and the item's id is a separate text column, so several rows
        // may share an id.
        db.execSQL(
            "create table miscellaneous (_id integer primary key autoincrement, id text, type_id integer, data text)"
        )
        // Both timestamps default to 0 when an insert leaves them out.
        db.execSQL(
            "create table api_response (_id integer primary key autoincrement, type_id integer, data text, " +
                "createdTime integer default 0, lastUpdatedTime integer default 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("drop table if exists miscellaneous")
        db.execSQL("drop table if exists api_response")
        onCreate(db)
    }
}
