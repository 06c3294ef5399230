package app.ui.view

import android.view.View

/** Call forms of View.hide and View.show that take the view as an argument. */
fun hide(view: View?) {
    view?.hide()
}

fun show(view: View?) {
    view?.show()
}

/** Call form of LocoTextInputEditText.togglePasswordVisibility that takes the field as an argument. */
fun togglePasswordVisibility(editText: com.ixlevio.common.widget.LocoTextInputEditText, pwdShowImage: android.widget.ImageView) {
    editText.togglePasswordVisibility(pwdShowImage)
}

/** Call form of View.setVisibilityState that takes the view as an argument. */
fun setVisibilityState(view: View?, isVisible: Boolean) {
    view?.setVisibilityState(isVisible)
}

/** Call form of TextView.setClickableLinks that takes the text view as an argument. */
fun setClickableLinks(textView: android.widget.TextView, vararg links: Pair<String, View.OnClickListener>?) =
    textView.setClickableLinks(*links)

/** Call form of ImageView.loadImage that takes the image view as an argument. */
fun loadImage(imageView: android.widget.ImageView?, url: String?) {
    imageView?.loadImage(url)
}

/** Call form of View.setExpanded that takes the view as an argument. */
fun setExpanded(view: View?, expand: Boolean) {
    view?.setExpanded(expand)
}

/** Call form of View.rotateView that takes the view as an argument. */
fun rotateView(view: View?, initialValue: Float, finalValue: Float) {
    view?.rotateView(initialValue, finalValue)
}

/** Call form of View.setVisibilityState with the hide flag, taking the view as an argument. */
fun setVisibilityState(view: View?, isVisible: Boolean, hide: Boolean) {
    view?.setVisibilityState(isVisible, hide)
}
