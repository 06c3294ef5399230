/*
 * Extension properties on Fragment that find the renewal dialog's views by id. Nothing is cached:
 * each read calls requireView() and searches the tree again. Any read made while the fragment has
 * no view, before onCreateView returns one or after onDestroyView, throws IllegalStateException.
 */
package kotlinx.android.synthetic.main.dialog_renewal_layout

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.ixlevio.R

// Stand-in for the Kotlin Android Extensions synthetic properties of dialog_renewal_layout.xml: each reads
// the view with that id from a fragment's view.

val Fragment.iv_close: ImageView
    get() = requireView().findViewById(R.id.iv_close)

val Fragment.tv_title: TextView
    get() = requireView().findViewById(R.id.tv_title)

val Fragment.ll_proceed_loader: LinearLayout
    get() = requireView().findViewById(R.id.ll_proceed_loader)

val Fragment.tv_cancel: TextView
    get() = requireView().findViewById(R.id.tv_cancel)

val Fragment.tv_confirm: TextView
    get() = requireView().findViewById(R.id.tv_confirm)

/**
 * This is a ConstraintLayout Group, so changing its visibility changes every view it references
 * together.
 */
val Fragment.group_cancel_confirm: Group
    get() = requireView().findViewById(R.id.group_cancel_confirm)
