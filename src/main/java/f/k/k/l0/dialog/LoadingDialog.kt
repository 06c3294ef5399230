/*
 * A progress dialog whose spinner is a tinted copy of a default ProgressBar's indeterminate
 * drawable.
 */
package f.k.k.l0.dialog

import android.app.ProgressDialog
import android.content.Context
import android.widget.ProgressBar
import app.ui.view.MenuHelper

class LoadingDialog(context: Context?) : ProgressDialog(context) {

    init {
        val progressBar = ProgressBar(context)
        // mutate gives this drawable its own state, so the tint does not reach other bars sharing
        // it.
        setIndeterminateDrawable(progressBar.indeterminateDrawable
                .mutate()
                .also { MenuHelper.applyTint(it!!) })
    }
}
