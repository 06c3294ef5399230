/*
 * Asks the user to confirm a taltazo and sends the confirmation request, closing once a result
 * event arrives. newInstance stores the taltazo id, and onCreate inflates the binding.
 * onCreateView calls initViews, which wires the buttons, injects the API service and shows the
 * vehicle found through the taltazo's assignedTo. Confirm calls confirmTaltazo with the id. The
 * dialog listens on EventBus from onStart to onStop and dismisses on either the success or the
 * failure message.
 */
package app.taltazo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.dialog.BaseDialogFragment2
import app.map.marker.ToastHelper
import app.ui.binding.ConfirmTaltazoBinding
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.initlializer.notify.DataManagerEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaltazoConfirmDialog : BaseDialogFragment2() {
    lateinit var binding: ConfirmTaltazoBinding
    lateinit var navigator: Navigator
    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    override fun getLayoutResId(): Int {
        return R.layout.dialog_info
    }
    override fun isFullScreen(): Boolean {
        return false
    }
    override fun createContentView(): View? {
        return binding.root
    }
    override fun isDismissibleOnTouch(): Boolean {
        return false
    }
    fun setupClickListeners() {
        binding.btnDismiss.setOnClickListener { onDismissClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Without a taltazo id in the arguments no request is made and the dialog stays open.
        arguments?.getString(taltazoIdKey)?.let { taltazoId ->
            taltazoHttpApiService.confirmTaltazo(
                taltazoId
            )
        }
    }

    fun initViews() {
        setupClickListeners()
        // Runs after the listeners are set but before any click can happen, so the injected
        // service is ready for onConfirmClick.
        setupComponent()
        showVehicleNumber()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppInitReceived(event: DataManagerEvent) {
        // Success and failure both just close the dialog, and any other message is ignored.
        when (event.message) {
            "data_single_taltazo_confirm_success" -> {
                dismiss()
            }
            "data_single_taltazo_confirm_failure" -> {
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it is set when onCreateView and
        // createContentView use it.
        binding = ConfirmTaltazoBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        initViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so result events posted while the dialog
        // is stopped do not reach it.
        EventBus.getDefault().register(this)
        // Stretches the dialog to full width while letting its height follow the content.
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun showVehicleNumber() {
        // With no arguments, nothing is looked up and the vehicle text stays as the layout defines
        // it.
        if (arguments != null) {
            // Arguments were checked just above, so requireArguments does not throw here.
            val taltazoId = requireArguments().getString(taltazoIdKey)
            val taltazo = taltazoId?.let {
                TaltaZoDataManager.getInstance().getItemFromId(it)
            }
            val vehicle =
                VehicleFragmentDataManager.getCurrentInstance()
                    .getVehicleById(taltazo?.assignedTo)
            // A missing taltazo id, a taltazo not found, or no vehicle for its assignedTo all end
            // here: the dialog closes and a toast is shown.
            if (vehicle == null) {
                dismiss()
                ToastHelper.showShortToast(getString(R.string.vehicle_not_available_toast))
                // Returning here skips setting the vehicle text on a dialog that is already being
                // closed.
                return
            }
            binding.tvVehicleNumber.text =
                getString(R.string.confirm_your_vehicle) + " " + vehicle.vehicleNumber
        }
    }

    fun setupComponent() {
        // Fills the @Inject taltazoHttpApiService field of this dialog from the network component.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    companion object {

        /**
         * Key shared by newInstance and every read of the taltazo id.
         */
        val taltazoIdKey = "taltazo_id"

        /**
         * The parameter is stored under the taltazo id key, so callers pass a taltazo id despite the
         * parameter name.
         */
        fun newInstance(
            taltazoId: String
        ): TaltazoConfirmDialog {
            val args = Bundle()
            args.putString(
                taltazoIdKey,
                taltazoId
            )
            val fragment = TaltazoConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
