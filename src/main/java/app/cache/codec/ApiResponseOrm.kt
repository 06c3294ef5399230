/*
 * Moves article lists and other objects in and out of the JSON "data" column of cached
 * API-response rows, using one Gson instance. readArticles parses the current cursor row,
 * toArticleValues builds an insert row stamped with createdTime and a type id, and toValues builds
 * an update row stamped with lastUpdatedTime.
 */
package app.cache.codec

import android.content.ContentValues
import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevio.fuel.widget.model.Article
import java.lang.reflect.Type

class ApiResponseOrm {

    private var gson: Gson = Gson()

    fun getGson() = gson

    fun readArticles(cursor: Cursor): List<Article> {
        // The anonymous TypeToken subclass keeps the List<Article> element type that erasure would
        // drop, so Gson builds Article objects.
        val type = object : TypeToken<List<Article>>() {}.type
        return readData(cursor, type) as List<Article>
    }

    private fun readData(cursor: Cursor, type: Type): Any? {
        val index = cursor.getColumnIndex("data")
        // The cursor must already be positioned on a row.
        val string = cursor.getString(index)
        return getGson().fromJson(string, type)
    }

    fun toArticleValues(articles: List<Article>, i: Int): ContentValues {
        val values = ContentValues()
        values.put("createdTime", System.currentTimeMillis())
        values.put("type_id", i)
        values.put("data", getGson().toJson(articles))
        return values
    }

    fun toValues(obj: Any): ContentValues {
        val values = ContentValues()
        values.put("lastUpdatedTime", System.currentTimeMillis())
        values.put("data", getGson().toJson(obj))
        return values
    }
}
