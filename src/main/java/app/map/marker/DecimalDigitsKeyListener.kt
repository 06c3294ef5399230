package app.map.marker

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import java.util.Locale

internal class DecimalDigitsKeyListener : DigitsKeyListener {
    /**
     * Places a limit on the number of digits to be shown after the comma.
     * By default it's 2, could be changed though.
     */
    var maxDecimalPlaces: Int = 2

    /**
     * Arguments disallow a sign and allow a decimal point.
     */
    constructor() : super(false, true)

    constructor(locale: Locale) : super(locale, false, true)

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned,
        dstart: Int, dend: Int
    ): CharSequence? {
        var source = source
        var start = start
        var end = end
        // The parent drops characters that are not digits or a dot; null means the input was kept
        // as is.
        val filtered = super.filter(source, start, end, dest, dstart, dend)
        // Continue with the parent's result if it changed the input
        if (filtered != null) {
            end = filtered.length
            source = filtered
            start = 0
        }
        val insertedLength = end - start
        // Nothing inserted (deletion), so nothing can exceed the limit
        if (insertedLength == 0) {
            return source
        }
        val destLength = dest.length
        // A dot before the insertion point: check the digits that would follow it
        for (i in 0 until dstart) {
            if (dest[i] == '.') {
                // Counts digits after the existing dot that are not replaced plus the inserted ones;
                // with "1.2" and "3" typed at the end, 1 + 1 = 2 is within the limit of 2.
                return if (destLength - (i + 1) - (dend - dstart) + insertedLength <= maxDecimalPlaces) SpannableStringBuilder(source, start, end) else ""
            }
        }
        // A dot being inserted: check the digits that would follow it
        for (i in start until end) {
            if (source[i] == '.') {
                // Counts the existing characters after the replaced range plus the inserted
                // characters after the new dot.
                if (destLength - dend + (end - (i + 1)) > maxDecimalPlaces) {
                    return ""
                }
                break
            }
        }
        return SpannableStringBuilder(source, start, end)
    }
}
