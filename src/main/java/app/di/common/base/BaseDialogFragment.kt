/*
 * Lets a dialog either hand over a prebuilt view through setView or name a layout to inflate.
 * onCreateView inflates only when no view was set and the id is not 0. initViews runs right after
 * that inflate, never for a view given through setView. The view is kept across dismissals until
 * onDestroyView clears it.
 */
package app.di.common.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the status dialogs: a subclass either sets its own view (setView, then view returns it)
 * or has getLayoutId inflated, then initViews runs; resetState runs when the dialog is dismissed.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var contentView: View? = null

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun resetState()

    fun setView(view: View?) {
        contentView = view
    }

    override fun getView(): View? = contentView ?: super.getView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView == null && getLayoutId() != 0) {
            contentView = inflater.inflate(getLayoutId(), container, false)
            initViews()
        }
        return contentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resetState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
    }
}
