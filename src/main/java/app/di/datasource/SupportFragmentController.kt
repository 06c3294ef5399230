/*
 * Drives the help desk request form: it checks the issue text, an optional phone number and a
 * vehicle number against the suggestion adapter, then asks the user to accept the terms before
 * posting the request. After posting, a progress dialog stays open until a SupportEvent arrives on
 * the EventBus main thread. That event either shows the error text or clears the form. The
 * constructor registers with EventBus and runs the inject call. The owner must call
 * initProgressDialog before any send or result event, and unregisterEvents when the view goes
 * away.
 */
package app.di.datasource

import android.content.Context
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.support.model.SupportRequestModel
import app.analytics3.AnalyticsTracker2
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.map.marker.KeyboardUtil
import app.map.marker.ThemeColors
import app.map.marker.ToastHelper
import app.core.common.util.ValidationUtil
import app.ui.binding.FragmentSupportBinding
import app.view.adapter.SuggestionsAdapter
import app.di.datasource.api.SupportHttpApiService
import f.k.k.l0.dialog.LoadingDialog
import app.core.common.widget.dialog.TermsDialog
import app.core.common.widget.dialog.TermsDialogListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import support.event.SupportEvent

/**
 * phoneController may be null; phone validation is then skipped and no phone fields are set on the
 * request.
 */
class SupportFragmentController(private val viewBinding: FragmentSupportBinding, private val phoneController: PhoneNumberController?) {
    /**
     * Assigned only in initProgressDialog; showError, showSuccess and sendSupportRequest all use
     * it, so reaching them first throws on the lateinit access.
     */
    lateinit var dialog: LoadingDialog
    private val context: Context = viewBinding.getRoot().getContext()
    lateinit var adapter: SuggestionsAdapter

    /**
     * Not assigned anywhere in this class; it must be set before sendSupportRequest runs, or the
     * lateinit access throws.
     */
    lateinit var supportHttpApiService: SupportHttpApiService

    private val submitClickListener = View.OnClickListener { v -> onSubmitClicked(v) }
    private val callClickListener = View.OnClickListener { v -> onCallUsClicked(v) }

    /**
     * Null when the entered text matches no adapter vehicle at send time.
     */
    private var vehicleId: Long? = null

    init {
        // Pairs with unregisterEvents; onEventMainThread below receives the outcome of each posted
        // request.
        EventBus.getDefault().register(this)
        ServiceLocator
                .getInstance()
                .provideStatusRepository()
                .inject(this)
        bindClickListeners()
        showKeyboard()
        setupVehicleInput()
    }

    private fun bindClickListeners() {
        viewBinding.submitBinding.button.setOnClickListener(submitClickListener)
        viewBinding.callUsBinding.callUsButton.setOnClickListener(callClickListener)
    }

    private fun setupVehicleInput() {
        adapter = SuggestionsAdapter(context)
        viewBinding.inputTxt.setAdapter(adapter)
        viewBinding.inputTxt.setOnClickListener { v -> onInputClicked(v) }
        viewBinding.inputTxt.setOnItemClickListener { parent, itemView, position, id -> onVehicleSelected(parent, itemView, position, id) }
    }

    fun initProgressDialog(context: Context) {
        dialog = LoadingDialog(context)
        dialog.setMessage(context.getString(R.string.sending_progress))
        dialog.setCancelable(false)
        // Uses the brand colour when ThemeColors returns one, otherwise the topheader_blue
        // resource.
        viewBinding.callUsBinding.callUsButton.setTextColor(ThemeColors.getBrandColor() ?: ContextCompat.getColor(context, R.color.topheader_blue))
    }

    /**
     * Checks issue text, phone, vehicle text, then vehicle match, in that order, and stops at the
     * first failure; only the phone failure shows no toast here.
     */
    private fun validateInputs(): Boolean {
        if (ValidationUtil.isEmpty(viewBinding.whatText.getText().toString())) {
            ToastHelper.showShortToastRes(R.string.issue_cannot_be_empty)
            return false
        }

        // Only a definite false fails; a null controller or a null result from validatePhoneNumber
        // lets validation continue.
        if (phoneController?.validatePhoneNumber(false)?.first == false) return false
        if (ValidationUtil.isEmpty(viewBinding.inputTxt.getText().toString())) {
            ToastHelper.showShortToastRes(R.string.vehicle_number_cannot_be_empty)
            return false
        }
        // The text is non-empty by this point, so adapter.hasVehicle decides: text matching no
        // suggestion gives the correct-number toast and false.
        return if (!ValidationUtil.isEmpty(viewBinding.inputTxt.getText().toString()) && !adapter.hasVehicle(viewBinding.inputTxt.getText().toString())) {
            ToastHelper.showShortToastRes(R.string.enter_correct_vehicle_number)
            false
        } else true
    }

    /**
     * Runs on the main thread, so it can touch the dialog and views; any other message, including
     * makeACallMessage, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(supportEventBUs: SupportEvent) {
        if ((supportEventBUs.message == SupportEvent.querySuccessfulMessage)) {
            showSuccess()
        } else if (supportEventBUs.message == SupportEvent.queryDeclinedMessage) {
            // A declined event must carry a String payload; any other type throws
            // ClassCastException.
            showError((supportEventBUs.`object` as String))
        }

    }

    fun unregisterEvents() {
        EventBus.getDefault().unregister(this)
    }

    private fun showError(message: String) {
        dialog.cancel()
        ToastHelper.showShortToast(message)
    }

    /**
     * Cancels the progress dialog shown by sendSupportRequest and empties the form so a new
     * request starts blank.
     */
    private fun showSuccess() {
        dialog.cancel()
        ToastHelper.showLongToast(context.getString(R.string.request_received_issue))
        viewBinding.whereText.setText(null)
        viewBinding.whatText.setText(null)
        if (phoneController != null) {
            phoneController.clearNumberField()
        }
        // vehicleId is kept and not reset here; it is resolved again from the entered number on send.
        viewBinding.inputTxt.setText(null)
    }

    fun onInputClicked(view: View) {
        viewBinding.inputTxt.setCursorVisible(true)
        if (viewBinding.inputTxt.getText().length == 0) viewBinding.inputTxt.setText("")

    }

    /**
     * getItemAtPosition can return null; then neither the text nor vehicleId changes.
     */
    fun onVehicleSelected(parent: AdapterView<*>, itemView: View, position: Int, id: Long) {
        val vehicle = parent.getItemAtPosition(position)
        if (null != vehicle) {
            viewBinding.inputTxt.setText((vehicle as Vehicle).vehicleNumber)
            // A picked suggestion sets vehicleId; on send it is resolved again from the entered text.
            vehicleId = vehicle.uniqueId.toLong()
            // Hides the cursor after a pick; onInputClicked shows it again.
            viewBinding.inputTxt.setCursorVisible(false)
        }
    }

    /**
     * Nothing is sent here; the request goes out only from the terms dialog callbacks.
     */
    fun onSubmitClicked(view: View) {
        if (validateInputs()) {
            showTermsDialog()
        }
    }

    /**
     * Does not dial itself; SupportFragment handles makeACallMessage and opens the dialer.
     */
    private fun onCallUsClicked(view: View) {
        EventBus.getDefault().post(SupportEvent(SupportEvent.makeACallMessage))
        AnalyticsTracker2.trackEvent("Helpdesk_Call_Us")
    }

    private fun showTermsDialog() {

        // Both choices send the request; opening the terms first launches them and then sends, so
        // neither path cancels the submission.
        TermsDialog(viewBinding.getRoot().getContext(),
                context.getString(R.string.terms_of_service),
                context.getString(R.string.please_read_properly),
                context.getString(R.string.open),
                context.getString(R.string.submit_anyway),
                object : TermsDialogListener {
                    override fun onSubmitAnyway() {
                        sendSupportRequest()
                    }

                    override fun onOpenTerms() {
                        Navigator.openTermsOfService(context)
                        sendSupportRequest()
                    }
                })
    }

    private fun sendSupportRequest() {

        val request = SupportRequestModel()
        request.setTitle(viewBinding.whatText.getText().toString())
        request.setDescription(viewBinding.whereText.getText().toString())
        // Validation runs again to read the country code from the second value and the number from
        // the third; with no controller or a null result, neither field is set.
        phoneController?.validatePhoneNumber(false)?.let {
            request.setCountry_code(it.second?.country_code)
            request.setPhoneNumber(it.third)

        }

        // validateInputs has checked that the entered number is one of the adapter's vehicles.
        vehicleId = adapter.vehicleMap[viewBinding.inputTxt.getText().toString()]?.uniqueId?.toLong()
        request.setVehicleId(vehicleId)
        // The request is posted before the non-cancelable dialog is shown; the dialog stays until
        // the result event cancels it.
        supportHttpApiService.postSupportRequest(request)
        dialog.show()
        AnalyticsTracker2.trackEvent("Helpdesk_Submit")
    }

    fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(viewBinding.root, context)
    }

    private fun showKeyboard() {
        // Called from init, so the form opens with the issue field focused and the keyboard up.
        KeyboardUtil.focusAndShowKeyboard(context, viewBinding.whatText)
    }
}
