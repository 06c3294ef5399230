/*
 * Holds one public, mutable Cursor reference; it stays null until something assigns it.
 */
package app.dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(LongThreadLocal longThreadLocal) {
    }
}
