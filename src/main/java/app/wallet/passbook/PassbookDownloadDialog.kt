/*
 * Dialog that lets the user either download a passbook report or have it emailed, with both modes
 * sharing one submit button. Once the permission or email check passes, a submit calls the
 * listener's onCancel and swaps the button for a spinner. Results arrive later as WalletException
 * events on the EventBus, keyed by message strings. When a report is created, download mode starts
 * PassbookDownloadService with the token and closes, while email mode passes the token and typed
 * address to the listener. Any failure event brings the submit button back so the user can retry.
 */
package app.wallet.passbook

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment2
import app.map.marker.KeyboardUtil
import app.map.marker.PasswordValidator
import app.map.marker.PermissionHelper
import app.map.marker.ToastHelper
import app.prefs.PreferenceStore
import app.ui.binding.DialogPassbookDownloadBinding
import app.ui.binding.EditUsernameBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.wallet.PassbookDownloadService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wallet.callback.FilterSelectionListener
import wallet.error.WalletException

class PassbookDownloadDialog(passbookDownloadInterface: FilterSelectionListener
) : BaseDialogFragment2() {
    private lateinit var dialogBinding: DialogPassbookDownloadBinding
    private lateinit var editEmailBinding: EditUsernameBinding
    private var listener: FilterSelectionListener = passbookDownloadInterface
    private val downloadAction = "download"
    private val emailAction = "email"
    /**
     * Holds either downloadAction or emailAction and starts in download mode. It decides what
     * submit checks and what a created-report event does.
     */
    private var currentAction = downloadAction

    /**
     * Clears the invalid-email error on any edit, so the error stays visible only until the user
     * types.
     */
    private val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            editEmailBinding.tvInvalidEmail.hide()
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    /**
     * Returns the root inflated in onCreate, so it depends on onCreate having run first.
     */
    override fun createContentView(): View? {
        return dialogBinding.root
    }

    /**
     * Common start of every request: it notifies the listener, then hides submit behind the
     * spinner. The failure branch of the event handler reverses this swap.
     */
    private fun showProgress() {
        listener.onCancel()
        dialogBinding.progressBar.show()
        dialogBinding.submitButton.hide()
    }

    /**
     * Entering email mode also hides the spinner and relabels the button, so the dialog can switch
     * modes after a failed attempt.
     */
    private fun showEmailLayout() {
        currentAction = emailAction
        dialogBinding.emailEditLayout.show()
        dialogBinding.progressBar.hide()
        dialogBinding.submitButton.show()
        dialogBinding.submitButton.text = resources.getString(R.string.send_button_text)
        editEmailBinding.editImage.show()
        // Falls back to an empty field when no email is stored. Re-entering email mode overwrites
        // whatever the user had typed.
        val userEmail = PreferenceStore.getDefault().getString(USER_EMAIL, "")
        editEmailBinding.inputUsername.setText(userEmail)
    }

    /**
     * Uses the tapped mode button's view to dismiss the keyboard left open by the email field.
     */
    private fun showDownloadLayout(view: View) {
        currentAction = downloadAction
        KeyboardUtil.hideKeyboard(view, requireContext())
        dialogBinding.emailEditLayout.hide()
        dialogBinding.submitButton.text = resources.getString(R.string.download_button_text)
    }

    /**
     * Download mode needs write-storage permission. If it is missing, submit only requests it and
     * waits for a PERMISSION_SUCCESS_DOWNLOAD event to start progress. Email mode starts only for
     * an address the validator accepts.
     */
    private fun submit() {
        if (currentAction == downloadAction) {
            if (PermissionHelper.hasWriteStoragePermission(requireContext())) {
                showProgress()
            } else {
                PermissionHelper.requestStoragePermissions(
                    requireActivity(),
                    PERMISSIONS_REQUEST_DOWNLOAD_PASSBOOK
                )
            }
        } else {
            if (PasswordValidator.isValidEmail(editEmailBinding.inputUsername.text?.toString())) {
                showProgress()
            } else {
                editEmailBinding.tvInvalidEmail.show()
            }
        }
    }

    private fun bindListeners() {
        dialogBinding.submitButton.setOnClickListener { submit() }
        dialogBinding.emailModeButton.setOnClickListener { showEmailLayout() }
        dialogBinding.downloadModeButton.setOnClickListener { view -> showDownloadLayout(view) }
        dialogBinding.cancelButton.setOnClickListener { dialog?.dismiss() }
        // Tapping the field hides the edit icon, and reopening email mode shows it again.
        editEmailBinding.inputUsername.setOnClickListener {
            editEmailBinding.editImage.hide()
        }
        editEmailBinding.inputUsername.addTextChangedListener(emailTextWatcher)
    }

    /**
     * The bindings are built before super.onCreate, so they exist before createContentView or
     * onCreateView read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dialogBinding = DialogPassbookDownloadBinding.inflate(requireActivity().layoutInflater)
        // Binds to the same root as dialogBinding, so the email views belong to the dialog layout
        // rather than to a second inflation.
        editEmailBinding = EditUsernameBinding.bind(dialogBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The bus is registered each time a view is created and unregistered in onDestroyView,
        // which ties event delivery to the view's lifetime.
        bindListeners()
        registerEventBus(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    /**
     * Runs on the main thread, so it can touch views directly. Only the listed message strings are
     * handled, and any other message, such as the get_passbook_url events, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePassbookDownloadEvent(passbookDownloadEvent: WalletException) {
        when (passbookDownloadEvent.message) {
            RESPONSE_SUCCESS_CREATE_PASSBOOK_REPORT -> {
                // The report token travels in the event's object field.
                val token = passbookDownloadEvent.`object` as String
                if (currentAction == downloadAction) {
                    val intent = Intent(requireContext(), PassbookDownloadService::class.java)
                    val bundle = Bundle()
                    bundle.putString(DOWNLOAD_TOKEN, token)
                    intent.putExtras(bundle)
                    requireContext().startService(intent)
                    // Closes even if the fragment's state has already been saved, because the
                    // event can arrive while the host is in the background.
                    dismissAllowingStateLoss()
                } else {
                    // Email mode keeps the dialog open with the spinner showing until an email
                    // success or failure event arrives.
                    listener.onFilterSelected(token, editEmailBinding.inputUsername.text?.toString())
                }
            }

            RESPONSE_SUCCESS_SEND_PASSBOOK_EMAIL -> {
                ToastHelper.showShortToast(resources.getString(R.string.report_sent_on_email))
                dismissAllowingStateLoss()
            }

            // All three failures share one recovery: toast the carried message, which becomes null
            // when the object is not a String, then hide the spinner and show submit again.
            RESPONSE_FAILURE_CREATE_PASSBOOK_REPORT,
            RESPONSE_PARTIAL_FAILURE_CREATE_PASSBOOK_REPORT,
            RESPONSE_FAILURE_SEND_PASSBOOK_EMAIL -> {
                ToastHelper.showShortToast(passbookDownloadEvent.`object` as? String)
                dialogBinding.progressBar.hide()
                dialogBinding.submitButton.show()
            }

            // Continues a download that was paused waiting for the storage permission.
            PERMISSION_SUCCESS_DOWNLOAD -> {
                showProgress()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_wallet_passbook_download

    override fun isDismissibleOnTouch(): Boolean = true

    override fun isFullScreen(): Boolean = false

    companion object {
        private const val USER_EMAIL = "user_email"
        private const val DOWNLOAD_TOKEN = "DOWNLOAD_TOKEN"
        private const val PERMISSIONS_REQUEST_DOWNLOAD_PASSBOOK = 1003
        /**
         * These message values must match the literals that PassbookRepository's callbacks post,
         * or events go unhandled.
         */
        private const val RESPONSE_SUCCESS_CREATE_PASSBOOK_REPORT = "response_success_create_passbook_report"
        private const val RESPONSE_FAILURE_CREATE_PASSBOOK_REPORT = "response_failure_create_passbook_report"
        private const val RESPONSE_PARTIAL_FAILURE_CREATE_PASSBOOK_REPORT = "response_partial_failure_create_passbook_report"
        private const val RESPONSE_SUCCESS_SEND_PASSBOOK_EMAIL = "response_success_send_passbook_email"
        private const val RESPONSE_FAILURE_SEND_PASSBOOK_EMAIL = "response_failure_send_passbook_email"
        private const val PERMISSION_SUCCESS_DOWNLOAD = "permission_success_download"
    }
}
