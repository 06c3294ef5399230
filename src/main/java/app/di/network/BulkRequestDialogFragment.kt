/*
 * Shows a non-fullscreen confirmation dialog for a bulk request that cannot be dismissed by an
 * outside touch. Discard dismisses the dialog and posts "close_bulk_request_fragment" on EventBus,
 * while Save shows a progress view and posts "send_bulk_request". The view binding is inflated in
 * onCreate, and createContentView, setTexts and the click wiring all read it afterwards.
 * onCreateView runs initViews first (texts, then listeners, then injection through the
 * ServiceLocator network component) and then defers to the base class. onStart widens the dialog
 * window to the full screen width.
 */
package app.di.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ConfirmTaltazoBinding
import app.data.factory.Navigator
import app.dialog.BaseDialogFragment2
import app.di2.ServiceLocator
import com.ixlevio.R
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class BulkRequestDialogFragment : BaseDialogFragment2() {

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    @Inject
    lateinit var appPreferences: Navigator

    override fun isFullScreen(): Boolean {
        return false
    }

    companion object Factory {
        /**
         * The bundle is always empty, but because it is non-null, setTexts and onSendClicked still
         * take their arguments?.let branches.
         */
        fun newInstance(): BulkRequestDialogFragment {

            val bundle = Bundle()
            val bulkRequestDialogFragment = BulkRequestDialogFragment()
            bulkRequestDialogFragment.arguments = bundle
            return bulkRequestDialogFragment

        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        // TaltazoVehiclesFragment finishes its activity on exactly this string, so the two literals
        // must stay identical.
        EventBus.getDefault().post(TaltazoManagerNotifier("close_bulk_request_fragment"))
    }

    private fun onSendClicked(view: View) {
        // Only fragments that have arguments react, so an instance built without newInstance
        // ignores the tap. The dialog stays open, showing progress, after the post.
        arguments?.let {
            binding.progressView.visibility = View.VISIBLE
            EventBus.getDefault().post(TaltazoManagerNotifier("send_bulk_request"))
        }
    }


    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfirmTaltazoBinding

    override fun createContentView(): View {
        binding.root.let { return it }
    }

    fun setupClickListeners() {
        binding.discardButton.setOnClickListener { view -> onCloseClicked(view) }
        binding.saveButton.setOnClickListener { view -> onSendClicked(view) }
    }

    fun initViews() {
        setTexts()
        setupClickListeners()
        setupComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireActivity throws if the fragment is not attached. The binding is created without a
        // parent, and createContentView returns its root.
        binding = ConfirmTaltazoBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        initViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, so the size is set here: full width,
        // with the height fitted to the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setTexts() {
        arguments?.let {
            binding.titleText.text = getString(R.string.vehicle_present_fas_req)
            binding.messageText.text = getString(R.string.do_you_wish_to_save_req)
            binding.discardButton.text = getString(R.string.discard)
            binding.saveButton.text = getString(R.string.save_caps)
        }
    }

    /**
     * taltazoHttpApiService and appPreferences stay uninitialised until this runs from initViews.
     */
    fun setupComponent() {
        val networkComponent = ServiceLocator.getInstance().buildNetworkComponent()
        networkComponent.inject(this)
    }

    override fun getLayoutResId() = R.layout.dialog_attach_taltazo


}
