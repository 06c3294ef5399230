/*
 * Helpers for a form's input layouts and text views: copy a field into a map only while its layout
 * is enabled, show a view while setting its text, and enable a layout as its error is shown.
 */
package app.di.network.auth

import android.widget.TextView
import app.ui.view.show
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.common.widget.LocoTextInputLayout

fun LocoTextInputLayout.copyInputIfEnabled(
    fieldMap: HashMap<String, String?>,
    fieldName: String,
    testInputView: LocoTextInputEditText
) {
    // A disabled layout leaves the map untouched, so any earlier value under fieldName stays.
    if (this.isEnabled) {
        fieldMap[fieldName] = testInputView.text.toString()
    }
}

fun TextView.setTextSafely(text: String?) {
    show()
    setText(text)
}

infix fun LocoTextInputLayout.showInputError(errorText: String?) {
    // The layout is enabled before the error is set, so a disabled field becomes editable again
    // while it shows the error.
    isEnabled = true
    error = errorText
}

/** Call form of copyInputIfEnabled with the layout, map, key and input named. */
@JvmName("copyNamedInputIfEnabled")
fun copyInputIfEnabled(
    inputEt: LocoTextInputLayout,
    fields: HashMap<String, String?>,
    key: String,
    inputLayout: LocoTextInputEditText
) = inputEt.copyInputIfEnabled(fields, key, inputLayout)
