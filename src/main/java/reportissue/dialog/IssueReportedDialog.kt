/*
 * Inflates its view binding in onCreate, before the base class's onCreate runs, so
 * createContentView can hand back binding.root whenever the base class asks for it. onCreateView
 * then wires the cross icon and defers to the base for the rest of view setup.
 */
package reportissue.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment2
import app.ui.binding.IssueReportedDialogBinding
import com.ixlevio.R

/**
 * Shows a non-fullscreen confirmation that closes only through its cross icon, then notifies the
 * given listener; a copy the system recreates has none.
 */
class IssueReportedDialog(private val clickListener: ConfirmListener? = null) : BaseDialogFragment2() {
    /**
     * Inflated in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IssueReportedDialogBinding

    override fun getLayoutResId(): Int {
        return R.layout.dialog_issue_reported
    }

    override fun createContentView(): View {
        return binding.root
    }

    private fun bindClickListener() {
        binding.let {
            it.crossIcon.setOnClickListener {
                // The dialog is dismissed first and the listener runs after; with a null listener
                // the tap only dismisses.
                dismiss()
                clickListener?.onConfirm()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflates with the activity's inflater rather than the one given to onCreateView;
        // requireActivity throws if the fragment is not attached.
        binding= IssueReportedDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so a recreated view gets its listener wired again.
        bindClickListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isDismissibleOnTouch() = false

    interface ConfirmListener {
        fun onConfirm()
    }
}
