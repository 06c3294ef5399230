/*
 * Builds two child TextViews in code, stacked vertically. The label comes from android:text in the
 * layout, and the value is set afterwards.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A label over a value: the label is the view's android:text, the value is set with setDownText.
 */
class UpDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val upText = TextView(context)
    private val downText = TextView(context)

    init {
        orientation = VERTICAL
        // The array holds one attribute, so index 0 is android:text. Without attrs or that
        // attribute, getText returns null and the label stays empty.
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        upText.text = values.getText(0)
        // TypedArrays are pooled and must be recycled after reading.
        values.recycle()
        // Adding upText first puts the label above the value.
        addView(upText)
        addView(downText)
    }

    fun setUpText(text: CharSequence?) {
        upText.text = text
    }

    fun setDownText(text: CharSequence?) {
        downText.text = text
    }
}
