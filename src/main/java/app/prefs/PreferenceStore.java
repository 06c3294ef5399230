/*
 * Wraps Android SharedPreferences files, one wrapper per table name, cached in a static map. The
 * static getters return a cached wrapper or open a new one. Each wrapper holds two editors on the
 * same file, and every write applies at once, so there is no batching. Instance methods lock on
 * the wrapper, while lookups in the shared map take no lock.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevio.common.application.LocoApplication;

import java.util.HashMap;

@Deprecated
public class PreferenceStore {
    /**
     * Keyed by table name; open always puts its new wrapper here, replacing any wrapper already
     * stored for that name.
     */
    public static HashMap<String, PreferenceStore> instances = new HashMap<>();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Both editors write to the same file, so clear() on this wrapper also removes values written
     * through this editor. Only getNonDeleting's separate table survives clear() on the default
     * store.
     */
    public SharedPreferences.Editor nonDeletingEditor;

    public static PreferenceStore getDefault() {
        if (instances.containsKey("MyPrefs")) {
            return instances.get("MyPrefs");
        }
        return open(LocoApplication.getInstance().getApplicationContext(), "MyPrefs");
    }

    public static PreferenceStore getNamed(String tableName) {
        if (instances.containsKey(tableName)) {
            return instances.get(tableName);
        }
        return open(LocoApplication.getInstance().getApplicationContext(), tableName);
    }

    public static PreferenceStore getNonDeleting() {
        if (instances.containsKey("MyPrefsForNonDeletingPrefs")) {
            return instances.get("MyPrefsForNonDeletingPrefs");
        }
        // Returns null when there is no application instance, so callers must handle null;
        // getDefault and getNamed make no such check.
        if (LocoApplication.getInstance() != null) {
            return open(LocoApplication.getInstance().getApplicationContext(), "MyPrefsForNonDeletingPrefs");
        }
        return null;
    }

    public static PreferenceStore open(Context context, String tableName) {
        PreferenceStore preferenceStore = new PreferenceStore();
        // The file is opened with MODE_MULTI_PROCESS combined with MODE_PRIVATE, and both editors
        // are created from the same preferences object.
        preferenceStore.prefs = context.getSharedPreferences(tableName, Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
        preferenceStore.editor = preferenceStore.prefs.edit();
        preferenceStore.nonDeletingEditor = preferenceStore.prefs.edit();
        instances.put(tableName, preferenceStore);
        return preferenceStore;
    }

    public synchronized boolean contains(String key) {
        return prefs.contains(key);
    }


    /**
     * Editor.clear followed by apply empties the whole file, not only the keys written through the
     * main editor.
     */
    public synchronized void clear() {
        editor.clear();
        editor.apply();
    }

    public synchronized int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public synchronized long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }


    /**
     * The primitive result is boxed, so the returned Boolean is never null.
     */
    public synchronized Boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);

    }


    public synchronized String getString(String key, String def) {
        return prefs.getString(key, def);
    }





    public synchronized int getIntValue(String key, int def) {
        return prefs.getInt(key, def);
    }


    /**
     * A null default is unboxed when passed to getBoolean and throws NullPointerException before
     * the lookup.
     */
    public synchronized Boolean getBooleanObject(String key, Boolean def) {
        return prefs.getBoolean(key, def);
    }


    /** Same as getBoolean; kept as an alias. */
    public synchronized Boolean getBooleanValue(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public synchronized String getStringValue(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * apply updates memory at once and writes to disk asynchronously, so the true result only
     * means the change was queued.
     */
    public synchronized boolean remove(String key) {
        editor.remove(key);
        editor.apply();

        return true;
    }


    public synchronized boolean putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();

        return true;
    }

    public synchronized boolean putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();

        return true;
    }

    public synchronized boolean putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();

        return true;
    }

    public synchronized boolean putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();

        return true;
    }

    public synchronized boolean putIntNonDeleting(String key, int value) {
        // The non-deleting puts use the second editor on the same file as the plain puts.
        nonDeletingEditor.putInt(key, value);
        nonDeletingEditor.apply();
        return true;
    }


    public synchronized boolean putBooleanNonDeleting(String key, Boolean value) {
        nonDeletingEditor.putBoolean(key, value);
        nonDeletingEditor.apply();
        return true;
    }


    public synchronized boolean putStringNonDeleting(String key, String value) {
        nonDeletingEditor.putString(key, value);
        nonDeletingEditor.apply();
        return true;
    }

}
