/*
 * Writes a bitmap to a new PNG file in a cache subdirectory and turns that file into a shareable
 * content uri. Any write failure returns null.
 */
package app.main.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps written to files so that they can be shared with other apps.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Saves the bitmap as a PNG in the app's cache and returns a content uri for it from the app's
     * FileProvider; null when the file can't be written.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "shared_images");
        // mkdirs is tried only when the directory is missing. If it fails, the method returns
        // null.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // The millisecond timestamp in the name keeps successive saves from overwriting each
        // other.
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, "com.simplytracking1.provider", file);
    }
}
