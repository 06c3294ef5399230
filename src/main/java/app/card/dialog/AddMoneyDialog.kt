/*
 * A small dialog collects an amount and a note, then posts a TransactionApprovedEvent on the
 * default EventBus. The "txn_type" argument set by newInstance goes through isAddMoneyType and
 * picks both the heading and confirm-button texts and the event message, "add_money_user_approved"
 * or "remove_money_user_approved". The binding is inflated in onCreate before super.onCreate, and
 * onCreateView then sets the texts, listeners and keyboard focus on it. Cancel only dismisses.
 * Confirm posts and dismisses only once hasFilledFields passes.
 */
package app.card.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.dialog.BaseDialogFragment2
import app.di2.ServiceLocator
import app.event.TransactionApprovedEvent
import app.map.marker.KeyboardUtil
import app.ui.binding.DialogAddMoneyBinding
import com.ixlevio.R
import com.ixlevio.cards.model.CardTransactionRequest
import org.greenrobot.eventbus.EventBus

class AddMoneyDialog : BaseDialogFragment2() {

    lateinit var binding: DialogAddMoneyBinding

    override fun getLayoutResId(): Int {
        return R.layout.dialog_add_money
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * One listener is shared by both buttons, and onButtonClick tells them apart by view id.
     */
    private var clickListener = View.OnClickListener {
        onButtonClick(it)
    }

    private fun onButtonClick(it: View) {
        if (it.id == binding.dialogButtons.cancelButton.id) {
            dismiss()
        } else if (it.id == binding.dialogButtons.confirmButton.id) {
            // Amount must be a number and notes non-empty; otherwise a toast asks to fill them and the
            // dialog stays open.
            if (hasFilledFields()) {
                // The event is posted before dismiss, while the binding still holds the text that
                // buildTransactionRequest reads.
                publishTransactionEvent(it)
                dismiss()
            } else
                Toast.makeText(
                    context,
                    R.string.fill_empty_fields,
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Asks the input method to show the soft keyboard for the amount field; onResume calls it
     * after a delay.
     */
    private fun showKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.creditAmountInput, 0)
    }

    override fun createContentView(): View {
        return binding.root
    }

    companion object {
        /**
         * Any state other than "add_money" gives the remove-money texts and event.
         */
        fun newInstance(state: String): AddMoneyDialog {
            val dialog = AddMoneyDialog()
            val bundle = Bundle()
            bundle.putString("txn_type", state)
            dialog.arguments = bundle
            return dialog
        }
    }

    private fun buildTransactionRequest() = CardTransactionRequest(
        binding.creditAmountInput.text.toString().toDouble(),
        binding.notesInput.text.toString()
    )

    private fun updateButtonTexts() {
        if (isAddMoneyType()) {
            binding.headingText.text = getString(R.string.add_money_running)
            binding.dialogButtons.confirmButtonText.text =
                getString(R.string.add_money_caps)
        } else {
            binding.headingText.text = getString(R.string.remove_money_running)
            binding.dialogButtons.confirmButtonText.text =
                getString(R.string.remove_money_caps)
        }
    }

    /**
     * The literal is on the left, so a missing "txn_type" key gives false and selects the remove
     * path; requireArguments still throws if no bundle was set at all.
     */
    private fun isAddMoneyType() = "add_money" ==
        requireArguments().getString("txn_type")

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    /**
     * The amount must parse as a Double, so "abc" or "" fail, and the notes must be non-empty;
     * notes made only of spaces still pass.
     */
    private fun hasFilledFields() =
        binding.creditAmountInput.text.toString().toDoubleOrNull() != null &&
            binding.notesInput.text.toString().isNotEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so the binding exists before the later lifecycle methods
        // and createContentView read it.
        binding = DialogAddMoneyBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ServiceLocator.getInstance().getTripRepository().inject(this)
        updateButtonTexts()
        binding.dialogButtons.cancelButton.setOnClickListener(clickListener)
        binding.dialogButtons.confirmButton.setOnClickListener(clickListener)
        // Focuses the amount field while the view is being built; onResume asks for the keyboard
        // again.
        KeyboardUtil.focusAndShowKeyboard(
            requireActivity(),
            binding.creditAmountInput
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay gives the dialog window time to appear before the keyboard is
        // requested, and isAdded skips the call if the fragment was removed in the meantime.
        binding.creditAmountInput.postDelayed({
            if (isAdded) showKeyboard()
        }, 300L)
    }

    private fun publishTransactionEvent(it: View) {
        if (it.id == binding.dialogButtons.confirmButton.id) {
            if (isAddMoneyType()) {
                EventBus.getDefault()
                    .post(
                        TransactionApprovedEvent(
                            "add_money_user_approved",
                            buildTransactionRequest()
                        )
                    )
            } else {
                EventBus.getDefault().post(
                    TransactionApprovedEvent(
                        "remove_money_user_approved",
                        buildTransactionRequest()
                    )
                )
            }
        }
    }
}
