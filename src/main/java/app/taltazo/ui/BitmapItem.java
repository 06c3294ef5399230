/*
 * Image row holding a Bitmap. View type 1 makes ImageListAdapter inflate the document-display
 * layout with a cancel button.
 */
package app.taltazo.ui;

import android.graphics.Bitmap;

public class BitmapItem extends AdapterItem {
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;

    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
