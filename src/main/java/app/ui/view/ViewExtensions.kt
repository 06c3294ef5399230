/*
 * Kotlin top-level helpers for Android views and windows: visibility switches, animated expand and
 * collapse, enabled state with dimmed alpha, password masking, clickable and highlighted text
 * spans, Glide image loading, guarded EventBus registration, and string lookup in a chosen
 * language. Expand and collapse both go through animateHeight, which rewrites layoutParams.height
 * on each frame via applyAnimatedHeight and sets visibility when the animation ends. Several
 * helpers take LocoApplication.getInstance() as their context rather than a view's context.
 */
package app.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoTextInputEditText

import app.common.UrlWithoutQuery
import app.map.marker.DeviceUtil
import app.map.marker.KeyboardUtil
import app.map.marker.LocaleUtils
import app.util.debug

import org.greenrobot.eventbus.EventBus

import java.util.Locale
import java.util.regex.Pattern

import okhttp3.RequestBody
import okhttp3.MultipartBody

/**
 * Sets FLAG_FULLSCREEN on the window, and does nothing when the activity or its window is null;
 * showStatusBarFlags undoes it.
 */
fun setFullscreen(activity: Activity?){
    activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN)
}


fun View.show() {
    visibility = View.VISIBLE
}

fun View.setExpanded(expand: Boolean) {
    if (expand)
        expand()
    else
        collapse()
}

/**
 * Runs start to end over 150 ms with deceleration. On end the height is pinned to end, and the
 * view becomes GONE when end is 0 and VISIBLE otherwise. For example, collapsing a 200px view runs
 * 200 to 0 and then hides it, so it stops taking space in the layout.
 */
fun animateHeight(view: View, start: Int, end: Int) {
    val va = ValueAnimator.ofInt(start, end)
    va.addUpdateListener { applyAnimatedHeight(view, it) }
    va.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.layoutParams.height = end
            if (end == 0) {
                view.hide()
            } else {
                view.show()
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    va.duration = 150L
    va.interpolator = DecelerateInterpolator()
    va.start()
}

private fun applyAnimatedHeight(view: View, it: ValueAnimator) {
    // Changing layoutParams alone does not remeasure the view, so requestLayout is needed for each
    // frame's height to take effect.
    view.layoutParams.height = it.animatedValue as Int
    view.requestLayout()
}

fun View.collapse() {
    // Starts from measuredHeight, the result of the last measure pass.
    animateHeight(this, measuredHeight, 0)
}

fun View.expand() {
    // Measures at the parent's exact width with unspecified height to get the height the content
    // wants at that width; the cast requires the parent to be a View.
    val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY)
    val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val targetHeight = measuredHeight
    // A height of 1 lets the view show while nearly empty. The animation starts from height, the
    // last laid-out height, which is not updated by this assignment.
    layoutParams.height = 1
    show()
    animateHeight(this, height, targetHeight)
}





fun String.toRequestBody(): RequestBody {
    // Passing a media type makes the call resolve to okhttp's companion extension rather than this
    // zero-argument one; the labeled this is the receiver string.
    return RequestBody.Companion.run { this@toRequestBody.toRequestBody(MultipartBody.FORM) }

}

fun LocoTextInputEditText.togglePasswordVisibility(pwdShowImage: ImageView) {
    // A null transformation means the text is currently shown in plain form, so this branch masks
    // it and swaps the icon.
    if (this.transformationMethod == null) {
        transformationMethod = PasswordTransformationMethod()
        pwdShowImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_show_password_black))
    } else {
        transformationMethod = null
        pwdShowImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_hide_password_black))
    }
    val editable = this.text
    // Puts the cursor at the end of the text, or at 0 when there is no text.
    this.setSelection(editable?.length ?: 0)
}

fun Any.unregisterEventBus() {
    // Unregisters only a registered subscriber, so a second call does nothing.
    EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
}

fun View.setEnabledWithListener(enable: Boolean, clickListener: View.OnClickListener? = null) {
    isEnabled = enable
    // Replaces any existing listener, and the null default clears it; disabled views are drawn at
    // half alpha.
    setOnClickListener(clickListener)
    alpha = if (enable) 1.0f else 0.5f
}

/**
 * Integer division truncates, e.g. 1999 ms gives 1.
 */
fun toSeconds(millis: Long): Long = (millis/1000)


fun loadBitmapFromUrl(url: String, listener: RequestListener<Bitmap>?) {
    // Loads with the application context, so the request is not tied to a screen's lifecycle. The
    // result reaches the caller only through the listener, and the future from submit is dropped.
    Glide.with(LocoApplication.getInstance())
        .asBitmap()
        .load(UrlWithoutQuery(url.trim()))
        .listener(listener)
        .submit()
}

fun scaleBitmap(bitmap: Bitmap?, size: Int): Bitmap? {
    // size is in dp and becomes a square of that many pixels, so the aspect ratio is not kept; a
    // null bitmap gives null.
    val dpToPx = DeviceUtil.dpToPx(size.toFloat(), LocoApplication.getInstance().applicationContext).toInt()
    return bitmap?.let {
        Bitmap.createScaledBitmap(it, dpToPx, dpToPx, true)
    }
}

/**
 * Returns the resource in the language from LocaleUtils. If the primary locale's string equals it,
 * the app's resources are used; otherwise a copied configuration with Locale(selectedLanguage)
 * resolves it. Locale.toString includes the country, so en_US against "en" takes the second
 * branch.
 */
fun Any.getLocalizedString(localizedString: Int): String {
    val context: Application = LocoApplication.getInstance()
    val config = context.resources.configuration
    val currentLocaleLanguage = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        if (config.locales.isEmpty) null else config.locales.get(0)
    else
        config.locale)?.toString()
    val selectedLanguage = LocaleUtils.getLanguage(context)

    return if (currentLocaleLanguage == selectedLanguage) {
        LocoApplication.getInstance()
            .getString(localizedString)
    } else {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(selectedLanguage))
        context.createConfigurationContext(configuration).resources.getString(localizedString)
    }

}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.rotateView(initialValue: Float, finalValue: Float) {
    // The spread turns the array into the vararg values; rotation runs over 150 ms.
    ObjectAnimator.ofFloat(this, "rotation", *floatArrayOf(initialValue, finalValue)).apply {
        duration = 150
        start()
    }
}

/**
 * When not visible, hide picks GONE (true) or INVISIBLE (false).
 */
fun View.setVisibilityState(isVisible: Boolean, hide: Boolean = true) {
    if (isVisible) {
        show()
    } else {
        if (hide) {
            hide()
        } else {
            makeInvisible()
        }
    }
}

fun ImageView.loadImage(url: String?) {
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String?, placeHolder: Int) {
    Glide.with(context).load(url).placeholder(placeHolder).into(this)
}

/**
 * Unlike loadImage, this trims the URL and wraps it in UrlWithoutQuery; a placeholder of 0 is the
 * default.
 */
fun ImageView.loadImageWithListener(
    url: String, placeHolder: Int = 0,
    listener: RequestListener<Drawable>? = null
) {
    Glide.with(context).load(
        UrlWithoutQuery(
            url.trim()
        )
    ).placeholder(placeHolder)
        .listener(listener)
        .into(this)
}

fun Any.registerEventBus() {
    // EventBus throws when a subscriber registers twice, so registration happens only when not yet
    // registered.
    EventBus.getDefault().takeUnless { it.isRegistered(this) }?.register(this)
}



fun View.hide() {
    visibility = View.GONE
}

fun View.hideKeyboard(){
    KeyboardUtil.hideKeyboard(this, context)
}

fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>?) : SpannableStringBuilder{
    // LinkMovementMethod is what lets ClickableSpans receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    val spannableText = SpannableStringBuilder(text)
    for (link in links){
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val sp = (textView as TextView).text
                // Collapses the selection left by the tap and redraws before handing the click to
                // the pair's listener.
                Selection.setSelection(sp as Spannable, 0)
                textView.invalidate()
                link?.second?.onClick(textView)

            }

        }
        // Null pairs are skipped, and the span built above is discarded.
        val linkText = link?.first ?: continue
        // Only the first occurrence of the link text is linked. If the text is not found, no
        // span is added.
        val startIndexOfLink = text.toString().indexOf(linkText)
        if (startIndexOfLink < 0) continue

        spannableText.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink+linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    setText(spannableText, TextView.BufferType.SPANNABLE)

    return spannableText
}

fun TextView.setHighlightedText(fullString: String, filter: String) {
    "setHighlightedText $fullString".debug()
    // Matching is case-insensitive under the default locale; when the filter is absent the text is
    // left unchanged.
    if (fullString.lowercase(Locale.getDefault())
            .contains(filter.lowercase(Locale.getDefault()))
    ) {

        val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(fullString)
        // the filter is matched as literal text
        val pattern = Pattern.compile(Pattern.quote(filter.lowercase(Locale.getDefault())))
        // Offsets found in the lowercased copy are reused on fullString, so they line up where
        // lowercasing keeps the string's length.
        val matcher = pattern.matcher(fullString.lowercase(Locale.getDefault()))
        while (matcher.find()) {

            // Every occurrence is grayed, e.g. "Banana" with "an" gets spans 1–3 and 3–5.
            spannable.setSpan(
                ForegroundColorSpan(Color.GRAY), matcher.start(),
                matcher.start() + filter.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(spannable)

    }
}

fun showStatusBarFlags(activity: Activity?) {
    // Forces the status bar back, undoing setFullscreen.
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun View.setVisible(visible: Boolean) {
    // Same as setVisibilityState(visible) with its default hide.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Like setEnabledWithListener, but keeps the click listener the view already has.
 */
fun View.setEnabledState(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1.0f else 0.5f
}
