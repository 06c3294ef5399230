/*
 * Creates the cache database and two preference stores for the Dagger factories in this package.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import app.cache.db.CacheDbHelper;

public class DatabaseModule {

    public static int DATABASE_VERSION = 4;


    public SQLiteDatabase provideDatabase(Context context) {
        // Each call builds a new CacheDbHelper and opens the database writable. Write-ahead
        // logging then lets reads run alongside a write.
        SQLiteDatabase db = new CacheDbHelper(context,"loco.db", DATABASE_VERSION).getWritableDatabase();
        db.enableWriteAheadLogging();
        return db;
    }

    public PrefsStore providePrefs(Context context, Gson gson) {
        return new PrefsStore("MyPrefs", context, gson);
    }

    /**
     * Uses a different file name from providePrefs, so the two stores keep their data apart.
     */
    public PrefsStore providePrefsForNonDeletingPrefs(Context context, Gson gson) {
        return new PrefsStore("MyPrefsForNonDeletingPrefs", context, gson);
    }
}
