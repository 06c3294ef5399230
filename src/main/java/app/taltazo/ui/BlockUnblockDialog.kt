/*
 * Asks the user to confirm blocking or unblocking a taltazo, then reports the choice over
 * EventBus. newInstance stores a dialog type and a vehicle string in the arguments. onCreate
 * inflates the binding. onCreateView wires the two buttons and fills the title and message from
 * those arguments, then hands over to the base class. Type 0 selects the block wording and events,
 * and any other value selects the unblock ones. Each button closes the dialog first, then posts a
 * TaltazoManagerNotifier whose message names the action and whether it was confirmed or cancelled.
 */
package app.taltazo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment2
import app.ui.binding.ConfirmationDialogBinding
import com.ixlevio.R
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import org.greenrobot.eventbus.EventBus

class BlockUnblockDialog : BaseDialogFragment2() {
    lateinit var binding: ConfirmationDialogBinding

    override fun getLayoutResId(): Int {
        return R.layout.dialog_block_unblock_confirmation
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Returns the binding inflated in onCreate, so the binding must already exist whenever the
     * base class asks for its content.
     */
    override fun createContentView(): View? {
        return binding.root
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    fun setupClickListeners() {
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvConfirm.setOnClickListener { onActionClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
        // If arguments are missing, this gives null, which is not 0, so the unblock path runs. If
        // arguments exist but lack the key, getInt returns 0 and the block path runs.
        if (arguments?.getInt("dialog_type") != 0) {
            EventBus.getDefault().post(
                TaltazoManagerNotifier("unblock_cancel")
            )
        } else {
            EventBus.getDefault().post(
                TaltazoManagerNotifier("block_cancel")
            )
        }
    }

    private fun onActionClick(view: View) {
        dismiss()
        // Uses the same type rule as the cancel button: 0 posts "block_taltazo", and any other
        // value or missing arguments posts "unblock_taltazo".
        if (arguments?.getInt("dialog_type") != 0) {
            EventBus.getDefault().post(
                TaltazoManagerNotifier("unblock_taltazo")
            )

        } else {
            EventBus.getDefault().post(
                TaltazoManagerNotifier("block_taltazo")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it is set before onCreateView and
        // createContentView read it.
        binding = ConfirmationDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both calls touch views of the binding inflated in onCreate, and they run before the base
        // class builds its view.
        setupClickListeners()
        setupTexts()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setupTexts() {
        val vehicleNumber = arguments?.getString(
            "vehicle_number"
        )
        // For example, newInstance(1, "AB12") shows the unblock title and a message ending in "
        // AB12?", while type 0 shows the block wording.
        if (arguments?.getInt("dialog_type") != 0) {
            binding.tvTitle.text = getString(R.string.unblock_taltazo)
            binding.tvMessage.text =
                getString(R.string.are_you_sure_unblock_taltazo) + " " + vehicleNumber + "?"
        } else {
            binding.tvTitle.text = getString(R.string.block_taltazo)
            binding.tvMessage.text =
                getString(R.string.are_you_sure_block_taltazo) + " " + vehicleNumber + "?"
        }
    }

    companion object {
        /**
         * The vehicleId parameter is stored under "vehicle_number" and appended to the message
         * text.
         */
        fun newInstance(
            dialogType: Int,
            vehicleId: String
        ): BlockUnblockDialog {
            val args = Bundle()
            args.putInt(
                "dialog_type",
                dialogType
            )
            args.putString(
                "vehicle_number",
                vehicleId
            )
            val fragment = BlockUnblockDialog()
            fragment.arguments = args
            return fragment
        }

    }
}
