/*
 * Wraps one private SharedPreferences file, read by key with caller defaults and written one value
 * at a time. A single Editor made at construction serves every put, and each put calls apply,
 * which commits asynchronously. putObject turns any value into JSON with the injected Gson and
 * stores it as a string.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

open class PrefsStore(val fileName: String, context: Context, private val gson: Gson) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    private val editor: SharedPreferences.Editor


    init {
        editor = prefs.edit()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * getText reads the same key type but is not open, so an override of this method does not
     * change it.
     */
    open fun getString(key: String, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue);
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue);
    }

    fun getText(key: String, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue);
    }

    fun getGson(): Gson = gson

    fun <T> putObject(obj: T, key: String) {
        // A null obj is stored as the JSON text "null".
        val string = gson.toJson(obj)
        putStringRaw(key, string)
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    fun putString(key: String, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    private fun putStringRaw(key: String, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }


}
