/*
 * Shows a small, non-fullscreen dialog that tapping outside does not close. It only tells the user
 * the TaltaZo is blocked, and its OK button closes it. The binding is inflated in onCreate,
 * setupViews fills the texts and sets the click listener in onCreateView, and createContentView
 * hands the base class that same root.
 */
package app.di.network.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment2
import app.ui.binding.DialogTaltazoBlockedBinding
import com.ixlevio.R

/**
 * Information-only dialog for a blocked TaltaZo. Its single button just dismisses it.
 */
class BlockedTaltazoDialog : BaseDialogFragment2() {

    override fun getLayoutResId(): Int = R.layout.dialog_taltazo_blocked

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    override fun createContentView(): View {
        return binding.root
    }

    private fun onUnblockClicked(v: View) {
        dismiss()
    }

    fun setupViews() {
        binding.okButton.setOnClickListener {
            onUnblockClicked(it)
        }

        binding.titleText.text = getString(R.string.taltazo_is_blocked)
        binding.messageText.text = getString(R.string.unblock_to_set_limit)
    }

    lateinit var binding: DialogTaltazoBlockedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so binding is set before setupViews or createContentView
        // read it. Reading this lateinit property earlier throws
        // UninitializedPropertyAccessException.
        binding = DialogTaltazoBlockedBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs each time the view is created, so the listener and texts are applied again after
        // recreation.
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        fun newInstance(): BlockedTaltazoDialog {
            return BlockedTaltazoDialog()
        }
    }
}

/**
 * Private to this file; lets createContentView read the binding's rootLayout as root.
 */
private val app.ui.binding.DialogTaltazoBlockedBinding.root get() = rootLayout
