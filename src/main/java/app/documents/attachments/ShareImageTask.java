/*
 * Loads each URI returned by the subclass as a bitmap with Glide, saves each bitmap through
 * BitmapUtils and shares the saved URI through ShareHelper. When the list is null or lastLoaded is
 * already set, it shares fallbackUri instead. startShare and the Glide callbacks share the fields
 * imageCount and lastLoaded, and subclasses supply the URIs through getImageUris.
 */
package app.documents.attachments;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import app.main.common.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ShareImageTask extends ShareHelper {
    public List<File> imageFiles = new ArrayList<>();
    /**
     * Held in a one-element array that starts at -1 and is read by addBitmap to decide lastLoaded.
     */
    public final int[] loadedIndex = {-1};
    public int imageCount;
    public boolean lastLoaded;
    public Uri fallbackUri;

    public ShareImageTask(Context context) {
        super(context);
    }

    // saves the loaded bitmap and shares the resulting uri
    public final void addBitmap(Bitmap resource) {
        // lastLoaded is true only when loadedIndex[0] equals imageCount - 1. With loadedIndex[0]
        // at -1 and three images, -1 is not 2, so it stays false. Only an imageCount of 0 makes it
        // true.
        lastLoaded = loadedIndex[0] == imageCount - 1;
        final Uri uri = BitmapUtils.saveBitmap(sharedContext, resource);
        shareUri(uri);
    }

    public void startShare() {
        imageCount = getImageUris().size();
        // lastLoaded is set only by addBitmap, so it reflects an earlier load. On a fresh task it
        // is false and the loop runs.
        if (getImageUris() == null || lastLoaded) {
            super.shareUri(fallbackUri);
        } else {
            // Sends one background Glide request per URI. Each successful load calls addBitmap, so
            // three images lead to three separate saves and three separate share chooser launches.
            for (Uri uri : getImageUris())
                Glide.with(sharedContext)
                        .asBitmap()
                        .load(uri)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its normal failure
                                // handling. A failed image produces no share and no callback.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                addBitmap(resource);
                                // Returning false lets Glide also deliver the bitmap to the target
                                // created by submit.
                                return false;
                            }
                        }).submit();
        }
    }

    public abstract List<Uri> getImageUris();

}
