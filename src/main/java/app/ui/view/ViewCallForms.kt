package app.ui.view

import android.view.View
import android.widget.ImageView

/** Call forms of ImageView.loadImage and View.setEnabledWithListener that take the view as an argument, and an image tint. */
fun loadImage(imageView: ImageView, url: String?) {
    imageView.loadImage(url)
}

fun setEnabledWithListener(view: View, enable: Boolean, clickListener: View.OnClickListener?) {
    view.setEnabledWithListener(enable, clickListener)
}

/** Tints the image with the given colour (a colour value, not a resource id). */
fun ImageView.tintApplied(color: Int) {
    setColorFilter(color)
}
