/*
 * Keeps one content view for the fragment's whole life. onCreateView inflates it once from
 * getLayoutId when no view was set, and getView returns it ahead of the framework's view. Sheet
 * expansion is wired separately by setupBottomSheet, which must run after the dialog exists.
 */
package app.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose content is either the layout from getLayoutId or a view handed in through
 * setView (subclasses that inflate a binding return 0 from getLayoutId).
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    private var contentView: View? = null

    open fun getLayoutId(): Int = 0

    /** Height the collapsed sheet shows; 0 leaves the behaviour's default. */
    open fun getPeekHeight(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation is skipped if setView already supplied a view or the layout id is 0. With id 0
        // and no setView, null is returned and the fragment shows no content.
        if (contentView == null && getLayoutId() != 0) {
            contentView = inflater.inflate(getLayoutId(), container, false)
        }
        return contentView
    }

    override fun getView(): View? = contentView ?: super.getView()

    fun setView(view: View) {
        contentView = view
    }

    /** Opens the sheet fully once it is shown. */
    fun initDialog() {
        setupBottomSheet()
    }

    fun setupBottomSheet() {
        // Does nothing if the dialog has not been created yet. Setting this listener replaces any
        // show listener set earlier on the same dialog.
        dialog?.setOnShowListener {
            val sheet = (it as? com.google.android.material.bottomsheet.BottomSheetDialog)
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(sheet)
            if (getPeekHeight() > 0) behavior.peekHeight = getPeekHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun finish() {
        dismiss()
    }
}
