/*
 * Shows a dialog that cannot be dismissed by touch, where the user types a new mobile number for a
 * view that was passed in. newInstance wraps that view in a ViewSerializer and stores it in the
 * fragment arguments. onCreate inflates the binding, onCreateView wires the buttons, and onResume
 * brings up the soft keyboard on the number field. Both buttons share one click listener: Cancel
 * only dismisses, while Change posts a TransactionApprovedEvent carrying a
 * MobileNumberChangeRequest and then dismisses. The request is built from the typed text and the
 * stored view.
 */
package app.card.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.di2.ServiceLocator
import app.dialog.BaseDialogFragment2
import app.event.TransactionApprovedEvent
import app.ui.binding.DialogChangeMobileNumberBinding
import com.ixlevio.R
import com.ixlevio.cards.model.MobileNumberChangeRequest
import org.greenrobot.eventbus.EventBus

class ChangeMobileNumberDialog : BaseDialogFragment2() {

    @JvmField
    var context: Context? = null

    lateinit var binding: DialogChangeMobileNumberBinding

    private lateinit var clickListener: View.OnClickListener

    companion object {
        fun newInstance(
            currentSelectedView: View
        ): ChangeMobileNumberDialog {
            val fragment = ChangeMobileNumberDialog()
            val args = Bundle()
            val view = ViewSerializer(currentSelectedView)
            // getChangeRequest reads the view back under this same key, and these arguments are
            // the only path by which the view reaches the dialog.
            args.putParcelable("current_selected_view", view)
            fragment.arguments = args
            return fragment
        }

        /**
         * Dispatches on the clicked view's id, and clicks from any other view do nothing. Change
         * sends the approval first and dismisses afterwards, so the request is read from the field
         * while the dialog is still shown.
         */
        private fun handleClick(dialog: ChangeMobileNumberDialog, view: View) {
            when (view.id) {
                dialog.binding.dialogButtons.negativeButton.id -> {
                    dialog.dismissDialog()
                }
                dialog.binding.dialogButtons.positiveButton.id -> {
                    dialog.sendApproval(view)
                    dialog.dismissDialog()
                }
            }
        }

        private fun showKeyboard(dialog: ChangeMobileNumberDialog) {
            val inputMethodManager = dialog.requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // Flag 0 asks for the keyboard with no extra show options, aimed at the mobile number
            // field.
            inputMethodManager.showSoftInput(
                dialog.binding.mobileNumber,
                0
            )
        }
    }

    init {
        // A single listener instance serves both buttons, and handleClick tells them apart by view
        // id.
        clickListener = View.OnClickListener { view -> handleClick(this, view) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_change_mobile_number
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    fun getChangeRequest(): MobileNumberChangeRequest {
        val mobNum = binding.mobileNumber.text.toString()
        // The cast expects the entry that newInstance stored, so the dialog has to be created
        // through newInstance for this lookup to succeed.
        val view = requireArguments().getParcelable<Parcelable>(
            "current_selected_view"
        ) as ViewSerializer

        // The number is taken exactly as typed, with no trimming or checks here.
        return MobileNumberChangeRequest(mobNum, view.getCurrentSelectedView())
    }

    /**
     * Called from onCreateView, after onCreate has inflated binding. It sets both button labels
     * and attaches the shared listener to both buttons.
     */
    fun setupViews() {
        ServiceLocator.getInstance().getTripRepository().injectChangeMobileNumberDialog(this)
        binding.dialogButtons.negativeButtonText.text = getString(R.string.cancel_text)
        binding.dialogButtons.positiveButtonText.text = getString(R.string.change_text)
        binding.dialogButtons.negativeButton.setOnClickListener(clickListener)
        binding.dialogButtons.positiveButton.setOnClickListener(clickListener)
    }

    fun sendApproval(view: View) {
        // Repeats the positive-button check, so a call with any other view posts nothing.
        if (view.id == binding.dialogButtons.positiveButton.id) {
            // Posts on the default EventBus. The event pairs its key string with a request built
            // from the field's text at this moment.
            EventBus.getDefault().post(
                TransactionApprovedEvent(
                    "change_mobile_nunmber_user_approved", getChangeRequest()
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated ahead of super.onCreate so that binding, a lateinit property, is set before
        // setupViews or createContentView read it; reading it any earlier throws.
        binding = DialogChangeMobileNumberBinding.inflate(requireActivity().layoutInflater)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are configured before the base onCreateView runs, and that method's content comes
        // from createContentView returning binding.root.
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The callback runs 300 ms later, when the dialog may already have been dismissed. isAdded
        // skips it in that case, because requireActivity throws on a detached fragment.
        binding.mobileNumber.postDelayed({
            if (isAdded) showKeyboard(this)
        }, 300)
    }
}
