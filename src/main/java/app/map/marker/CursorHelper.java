/*
 * Walks an Android Cursor with a caller-supplied mapper and reports exceptions to ErrorReporter
 * instead of throwing. It closes every non-null cursor it is given, so callers must not use the
 * cursor afterwards.
 */
package app.map.marker;

import android.database.Cursor;

import app.callback.ResponseMapper;
import app.callback.ResponseConsumer;
import app.common.ErrorReporter;

public class CursorHelper {


    /**
     * Maps only the first row. Returns null for a null or empty cursor, or when the mapper throws.
     */
    public <T> T mapFirst(Cursor cursor, ResponseMapper<T, Cursor> mapper) {
        T mappedVal = null;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        try {
                            mappedVal = mapper.onResponse(cursor);
                        } catch (Exception e) {
                            ErrorReporter.INSTANCE.reportException(e);
                        }
                    }
                }
                // The cursor is closed here and again in the catch below, so it is released
                // whether or not the count and move calls succeed.
                cursor.close();
            } catch (Exception e) {
                cursor.close();
                ErrorReporter.INSTANCE.reportException(e);
            }
        }
        return mappedVal;
    }


    /**
     * Calls the consumer once per row, in order. An exception from one row is reported and
     * iteration continues with the next row.
     */
    public void forEachRow(Cursor cursor, ResponseConsumer<Cursor> mapper) {
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            try {
                                mapper.onResponse(cursor);
                            } catch (Exception e) {
                                ErrorReporter.INSTANCE.reportException(e);
                            }
                        } while (cursor.moveToNext());
                    }
                }
                cursor.close();
            } catch (Exception e) {
                cursor.close();
                ErrorReporter.INSTANCE.reportException(e);
            }
        }
    }
}
