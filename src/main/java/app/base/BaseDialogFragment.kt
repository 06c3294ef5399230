/*
 * Lets a bottom-sheet subclass supply its content view and react to showing and dismissal through
 * two hooks, which run after the framework's own handling.
 */
package app.base

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom-sheet dialog whose content view is set by the subclass (setView) while its view is
 * being created; onDialogShown runs each time it starts, onDialogDismissed when it is dismissed.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment() {

    private var contentView: View? = null

    abstract fun getLayoutId(): Int

    open fun onDialogShown() {}

    abstract fun onDialogDismissed()

    fun setView(view: View) {
        contentView = view
    }

    /**
     * Falls back to the view passed to setView while the fragment has no view of its own.
     */
    override fun getView(): View? = super.getView() ?: contentView

    override fun onStart() {
        super.onStart()
        onDialogShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissed()
    }
}
