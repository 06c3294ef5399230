/*
 * Asks the user to confirm turning off one TaltaZo's limit. create stores the id in the fragment
 * arguments, setupDialog injects the API service, and setupViews fills the texts and sets the OK
 * and Cancel listeners. OK passes the stored id to deactivateLimit and closes the dialog straight
 * away, without waiting for the server.
 */
package app.di.network.session

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment2
import app.di2.ServiceLocator
import app.ui.binding.DeactivateLimitDialogBinding
import com.ixlevio.R
import javax.inject.Inject

/**
 * Confirmation dialog that asks the server to deactivate a TaltaZo limit. The result arrives as a
 * LimitEvent on the default EventBus, not here.
 */
class DeactivateLimitDialog : BaseDialogFragment2() {

    companion object {
        private const val TALTAZO_ID_KEY = "taltazo_id"

        /**
         * The id goes into the fragment arguments rather than a field, so it is still there when
         * Android recreates the fragment.
         */
        fun create(taltazoId: String): DeactivateLimitDialog {
            val fragment = DeactivateLimitDialog()

            Bundle().also { args ->
                args.putString(TALTAZO_ID_KEY, taltazoId)
                fragment.arguments = args
            }

            return fragment
        }
    }

    @Inject
    lateinit var limitingTaltazoApiService: LimitingTaltazoApiService

    override fun getLayoutResId(): Int = R.layout.dialog_deactivate_limit

    /**
     * Injection happens here, so limitingTaltazoApiService is set once the dialog is set up and
     * before either button can be clicked.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        ServiceLocator.getInstance()
            .buildNetworkComponent()
            .inject(this)
    }

    override fun isFullScreen(): Boolean = false

    override fun isDismissibleOnTouch(): Boolean = false

    override fun createContentView(): View {
        return binding.root
    }

    fun setupViews() {
        binding.messageText.text = getString(R.string.are_you_sure_deactivate_limit)
        binding.titleText.text = getString(R.string.deactivating_taltazo_limit)

        binding.okText.setOnClickListener {
            onDeactivateClicked(it)
        }

        binding.cancelText.setOnClickListener {
            onCancelClicked(it)
        }
    }

    private fun onDeactivateClicked(it: View?) {
        // If the arguments or the key are missing, an empty string is sent as the id. The request
        // is only enqueued, so dismiss runs before any response arrives.
        limitingTaltazoApiService.deactivateLimit(arguments?.getString(TALTAZO_ID_KEY) ?: "")
        dismiss()
    }

    private fun onCancelClicked(it: View?) {
        dismiss()
    }

    lateinit var binding: DeactivateLimitDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, for the same reason as in the other dialogs: binding is
        // lateinit and is read later by setupViews and createContentView.
        binding = DeactivateLimitDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Listeners and texts are set here, before the base class builds the view from
        // createContentView.
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
