/*
 * Drives a KYC form screen that either takes a first submission or, when launched with the
 * rejected review status, reloads the earlier submission so the user can correct it. On a rejected
 * launch, onCreate fetches the stored details through KycViewModel, fills and locks every field,
 * then reopens only the fields named in the returned errors. The submit button stays disabled
 * until the consent checkbox is toggled on. A click then goes to validateAndFetch on the
 * correction path or to submitForm on a first submission, choosing by the intent's kyc_status.
 * Form values, field errors and error messages live in the view model, and success posts an
 * EventBus event and finishes the activity.
 */
package com.ixlevio.taltazo.kycFlow

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import ui.base.ImagePickerActivity
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.setEnabledWithListener
import app.ui.view.show
import app.core.databinding.KycBinding
import app.di.network.auth.ImageDisplayFragment
import app.di.network.auth.KycException
import app.di.network.auth.KycViewModel
import app.di.network.auth.ReviewStatus
import app.di.network.auth.copyInputIfEnabled
import app.di.network.auth.setTextSafely
import app.di.network.auth.showInputError
import com.ixlevio.R
import com.ixlevio.taltazo.kycFlow.model.KycDetailsMeta
import com.ixlevio.taltazo.kycFlow.model.KycDetailsModel
import com.ixlevio.reportIssue.models.Attachment
import org.greenrobot.eventbus.EventBus

/**
 * The three document pickers are looked up by tag on every access rather than held in fields, and
 * each lookup may give null, so every use goes through a safe call.
 */
class KYCActivity : ImagePickerActivity() {

    /**
     * Assigned in onCreate before any helper runs; every method here reads its views through this
     * binding, so none of them may be called before that assignment.
     */
    private lateinit var kycBinding: KycBinding
    /**
     * Obtained through viewModels(), so the mutable form map, field errors and LiveData objects it
     * hands out belong to this activity's view model scope.
     */
    private val viewModel: KycViewModel by viewModels()

    /**
     * The getter runs again on each read, so code that reads panFragment twice in a row, as
     * submitForm does, looks the selector up twice.
     */
    private val panFragment
        get() = findFileSelector(getString(R.string.pan_image_frag))

    private val aadharFrontFragment
        get() = findFileSelector(getString(R.string.aadhar_front_image_frag))

    private val aadharBackFragment
        get() = findFileSelector(getString(R.string.aadhar_back_image_frag))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kycBinding = KycBinding.inflate(layoutInflater)
        setContentView(kycBinding.root)
        setupImageClickListeners()
        setupStateSpinner()
        setupToolbar(getString(R.string.kyc_screen_title), true)

        observeErrorMessages()
        setEnabledWithListener(kycBinding.kycSubmit, false, null)

        // A missing extra defaults to 0, so the screen takes the first-submission path unless 0
        // equals the rejected status value.
        val status = intent.getIntExtra("kyc_status", 0)
        if (status == ReviewStatus.REJECTED.statusValue) {
            kycBinding.kycFieldLoaderLl.show()
            kycBinding.kycFormLayout.hide()
            val kycDetails = viewModel.fetchKycDetails()
            // The hasObservers check keeps a second observer from being added to the same
            // LiveData. The observer acts only when the result's value is non-null, so the field
            // loader stays up until real data arrives.
            if (!kycDetails.hasObservers()) {
                kycDetails.observe(this, Observer { result ->
                    result.value?.let { response ->
                        kycBinding.kycFieldLoaderLl.hide()
                        kycBinding.kycFormLayout.show()
                        // populateFields must run before handleMeta: it disables every input, and
                        // handleMeta then reopens just the spinner and image pickers that carry
                        // errors and marks the erroneous text fields.
                        populateFields(response.data)
                        handleMeta(response.meta)
                    }
                })
            }
        }
        setupSampleClickListeners()
        setupCheckBox()
    }

    /**
     * The spinner's selected index, not its label, is what the rest of this class stores, sends
     * and restores as the state.
     */
    private fun setupStateSpinner() {
        val spinner = kycBinding.kycStateSpinner
        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_view,
            viewModel.getCountryStates()
        )
        spinner.adapter = adapter
    }

    /**
     * Copies screen values into the view model's mutable form map, using the same string keys that
     * showFieldErrors looks up in the field-error map.
     */
    private fun populateFormValues() {
        copyInputIfEnabled(
            inputEt = kycBinding.kycFirstNameEt,
            fields = viewModel.getFormValues(),
            key = "first_name",
            inputLayout = kycBinding.kycFirstNameText
        )
        copyInputIfEnabled(
            inputEt = kycBinding.kycLastNameEt,
            fields = viewModel.getFormValues(),
            key = "last_name",
            inputLayout = kycBinding.kycLastNameText
        )
        copyInputIfEnabled(
            inputEt = kycBinding.kycPanNumberEt,
            fields = viewModel.getFormValues(),
            key = "pan_number",
            inputLayout = kycBinding.kycPanNumberText
        )
        copyInputIfEnabled(
            inputEt = kycBinding.kycEmailIdEt,
            fields = viewModel.getFormValues(),
            key = "email",
            inputLayout = kycBinding.kycEmailIdText
        )
        copyInputIfEnabled(
            inputEt = kycBinding.kycAdhaarNumberEt,
            fields = viewModel.getFormValues(),
            key = "aadhar_number",
            inputLayout = kycBinding.kycAdhaarNumberText
        )
        copyInputIfEnabled(
            inputEt = kycBinding.kycAddressLine1Et,
            fields = viewModel.getFormValues(),
            key = "address_line_1",
            inputLayout = kycBinding.kycAddressLine1Text
        )
        copyInputIfEnabled(
            inputEt = kycBinding.kycAddressLine2Et,
            fields = viewModel.getFormValues(),
            key = "address_line_2",
            inputLayout = kycBinding.kycAddressLine2Text
        )
        copyInputIfEnabled(
            inputEt = kycBinding.kycPinCodeEt,
            fields = viewModel.getFormValues(),
            key = "pin_code",
            inputLayout = kycBinding.kycPinCodeText
        )
        copyInputIfEnabled(
            inputEt = kycBinding.kycCityEt,
            fields = viewModel.getFormValues(),
            key = "city",
            inputLayout = kycBinding.kycCityText
        )
        // The state is stored as the selected index turned into a string; for example, the third
        // entry gives "2". A disabled spinner writes nothing, so any earlier map entry for "state"
        // is left as it was.
        kycBinding.kycStateSpinner.takeIf { it.isEnabled }?.let { spinner ->
            viewModel.getFormValues()["state"] = spinner.selectedItemPosition.toString()
        }
        // A picker writes only when it reports a selection. Its entry becomes the first file's
        // uri, or null when the file list is null or empty, so the key is set to null rather than
        // removed.
        panFragment?.takeIf { it.hasSelection() }?.let { fragment ->
            viewModel.getFormValues()["pan_url"] =
                if (fragment.getSelectedFiles()?.isNotEmpty() == true) fragment.getSelectedFiles()?.firstOrNull()?.uri else null
        }
        aadharFrontFragment?.takeIf { it.hasSelection() }?.let { fragment ->
            viewModel.getFormValues()["aadhar_front_url"] =
                if (fragment.getSelectedFiles()?.isNotEmpty() == true) fragment.getSelectedFiles()?.firstOrNull()?.uri else null
        }
        aadharBackFragment?.takeIf { it.hasSelection() }?.let { fragment ->
            viewModel.getFormValues()["aadhar_back_url"] =
                if (fragment.getSelectedFiles()?.isNotEmpty() == true) fragment.getSelectedFiles()?.firstOrNull()?.uri else null
        }
    }

    /**
     * This is the correction path. The submit loader shown here is hidden by the success observer
     * below or by observeErrorMessages.
     */
    private fun validateAndFetch() {
        kycBinding.kycLoader.llLoader.show()
        populateFormValues()
        if (viewModel.validateFormValues()) {
            // updateKycDetails may return null, and then nothing is observed. Otherwise only a
            // non-null emitted value counts as success, which posts the event and closes the
            // screen.
            viewModel.updateKycDetails(viewModel.buildKycDetailResponse())?.let { data ->
                if (!data.hasObservers()) {
                    data.observe(this,
                        Observer { result ->
                            result?.takeIf {
                                it.value != null
                            }?.let {
                                kycBinding.kycLoader.llLoader.hide()
                                postKycSuccessEvent()
                                finish()
                            }
                        })
                }
            }
        }
    }

    /**
     * Locks the form after the stored details load, so only what showFieldErrors reopens can
     * change. populateFormValues then skips the state spinner while it stays disabled.
     */
    private fun disableInputs() {
        kycBinding.kycFirstNameEt.isEnabled = false
        kycBinding.kycLastNameText.isEnabled = false
        kycBinding.kycPanNumberText.isEnabled = false
        kycBinding.kycEmailIdText.isEnabled = false
        kycBinding.kycAdhaarNumberText.isEnabled = false
        kycBinding.kycAddressLine1Text.isEnabled = false
        kycBinding.kycAddressLine2Text.isEnabled = false
        kycBinding.kycPinCodeText.isEnabled = false
        kycBinding.kycCityText.isEnabled = false
        kycBinding.kycStateSpinner.isEnabled = false
        panFragment?.setEditable(false)
        aadharFrontFragment?.setEditable(false)
        aadharBackFragment?.setEditable(false)
    }

    /**
     * This is the first-submission path. It reads every text field and the spinner index directly
     * instead of going through the form map that validateAndFetch fills.
     */
    private fun submitForm() {
        kycBinding.kycLoader.llLoader.show()
        // Each file is the picker's first selected file, or null when the picker is missing or its
        // list is null or empty.
        val panFile =
            panFragment?.getSelectedFiles()?.takeIf { it.isNotEmpty() }
                ?.let { panFragment?.getSelectedFiles()?.firstOrNull() }
        val aadharFrontFile =
            aadharFrontFragment?.getSelectedFiles()?.takeIf { it.isNotEmpty() }
                ?.let { aadharFrontFragment?.getSelectedFiles()?.firstOrNull() }
        val aadharBackFile =
            aadharBackFragment?.getSelectedFiles()?.takeIf { it.isNotEmpty() }
                ?.let { aadharBackFragment?.getSelectedFiles()?.firstOrNull() }
        viewModel.submitKycDetails(
            kycBinding.kycFirstNameText.text.toString(),
            kycBinding.kycLastNameText.text.toString(),
            kycBinding.kycPanNumberText.text.toString(),
            kycBinding.kycEmailIdText.text.toString(),
            kycBinding.kycAdhaarNumberText.text.toString(),
            kycBinding.kycAddressLine1Text.text.toString(),
            kycBinding.kycAddressLine2Text.text.toString(),
            kycBinding.kycPinCodeText.text.toString(),
            kycBinding.kycCityText.text.toString(),
            kycBinding.kycStateSpinner.selectedItemPosition,
            panFile,
            aadharFrontFile,
            aadharBackFile
        )?.let { data ->
            if (!data.hasObservers()) {
                data.observe(this,
                    Observer {
                        // Unlike the correction path, this hides the loader on every emission,
                        // including one with a null value. Only a non-null value posts success and
                        // finishes.
                        kycBinding.kycLoader.llLoader.hide()
                        it?.takeIf { result -> result.value != null }?.let {
                            postKycSuccessEvent()
                            finish()
                        }
                    })
            }
        }
    }

    /**
     * Success is broadcast on the default EventBus as a KycException carrying "kyc_req_success",
     * so any subscriber to KycException also receives it on success.
     */
    private fun postKycSuccessEvent() {
        EventBus.getDefault().post(
            KycException(
                "kyc_req_success"
            )
        )
    }

    /**
     * The listener is created together with the activity, but it reads intent only when clicked.
     * The branch therefore follows the same kyc_status extra that onCreate checked.
     */
    private val submitClickListener = View.OnClickListener {
        if (intent.getIntExtra("kyc_status", 0) == ReviewStatus.REJECTED.statusValue) {
            validateAndFetch()
        } else {
            submitForm()
        }
    }

    /**
     * The toggle state is held in a local variable that the click lambda captures, seeded from
     * isSelected. Each click flips it, copies it onto the checkbox and passes it to
     * setEnabledWithListener, the same call onCreate makes with false and null. Starting
     * unchecked, one click gives true and a second gives false again.
     */
    private fun setupCheckBox() {
        var isChecked = kycBinding.kycCheckBox.isSelected
        kycBinding.kycCheckBox.setOnClickListener {
            isChecked = !isChecked
            kycBinding.kycCheckBox.isSelected = isChecked
            setEnabledWithListener(kycBinding.kycSubmit, isChecked, submitClickListener)
        }
    }

    /**
     * Every error message hides the submit loader and shows a short toast. This ends the busy
     * state for both submit paths, but not the separate field loader used by the initial fetch.
     */
    private fun observeErrorMessages() {
        val errorMessages = viewModel.getErrorLiveData()
        if (!errorMessages.hasObservers()) {
            errorMessages.observe(this) { errorMessage ->
                kycBinding.kycLoader.llLoader.hide()
                ToastHelper.showShortToast(errorMessage)
            }
        }
    }

    /**
     * disableInputs runs even when data is null, which leaves a locked, empty form.
     */
    private fun populateFields(data: KycDetailsModel?) {
        disableInputs()
        data?.let { model ->
            kycBinding.kycNoticeText.text = getString(R.string.kyc_rejection_notice_text)
            kycBinding.kycNoticeText.setTextColor(ContextCompat.getColor(this, R.color.errortext_red))
            kycBinding.kycNoticeText.setBackgroundColor(ContextCompat.getColor(this, R.color.very_light_red))
            kycBinding.kycFirstNameText.setText(model.first_name)
            kycBinding.kycLastNameText.setText(model.last_name)
            kycBinding.kycPanNumberText.setText(model.pan_number)
            kycBinding.kycEmailIdText.setText(model.email)
            kycBinding.kycAdhaarNumberText.setText(model.aadhar_number)
            kycBinding.kycAddressLine1Text.setText(model.address_line_1)
            kycBinding.kycAddressLine2Text.setText(model.address_line_2)
            kycBinding.kycPinCodeText.setText(model.pin_code)
            kycBinding.kycCityText.setText(model.city)
            // A null stored state is passed on as -1.
            kycBinding.kycStateSpinner.setSelection(model.state ?: -1)
            // Each picker receives a one-item list built from the stored URL, so the previously
            // uploaded image is what the user sees first.
            panFragment?.setFiles(listOf(Attachment(model.pan_url)))
            aadharFrontFragment?.setFiles(listOf(Attachment(model.aadhar_front_url)))
            aadharBackFragment?.setFiles(listOf(Attachment(model.aadhar_back_url)))
        }
    }

    /**
     * Field errors are applied only when the meta status equals the rejected value. Any other
     * status, or a null meta, leaves the form locked exactly as populateFields left it.
     */
    private fun handleMeta(meta: KycDetailsMeta?) {
        meta?.let {
            if (it.status == ReviewStatus.REJECTED.statusValue) {
                viewModel.applyFieldErrors(it.errors)
                showFieldErrors()
            }
        }
    }

    /**
     * Only keys present in the view model's error map touch the UI. Text fields only receive
     * showInputError, while the spinner and image pickers are also made editable again. For
     * example, the errors {state, pan_url} reopen the spinner and the PAN picker and leave every
     * other input as disableInputs set it.
     */
    private fun showFieldErrors() {
        val errors = viewModel.getFieldErrors()
        errors.takeIf { it.containsKey("first_name") }?.let {
            kycBinding.kycFirstNameEt showInputError it["first_name"]
        }
        errors.takeIf { it.containsKey("last_name") }?.let {
            kycBinding.kycLastNameEt showInputError it["last_name"]
        }
        errors.takeIf { it.containsKey("pan_number") }?.let {
            kycBinding.kycPanNumberEt showInputError it["pan_number"]
        }
        errors.takeIf { it.containsKey("email") }?.let {
            kycBinding.kycEmailIdEt showInputError it["email"]
        }
        errors.takeIf { it.containsKey("aadhar_number") }?.let {
            kycBinding.kycAdhaarNumberEt showInputError it["aadhar_number"]
        }
        errors.takeIf { it.containsKey("address_line_1") }?.let {
            kycBinding.kycAddressLine1Et showInputError it["address_line_1"]
        }
        errors.takeIf { it.containsKey("address_line_2") }?.let {
            kycBinding.kycAddressLine2Et showInputError it["address_line_2"]
        }
        errors.takeIf { it.containsKey("pin_code") }?.let {
            kycBinding.kycPinCodeEt showInputError it["pin_code"]
        }
        errors.takeIf { it.containsKey("city") }?.let {
            kycBinding.kycCityEt showInputError it["city"]
        }
        errors.takeIf { it.containsKey("state") }?.let {
            // Re-enabling the spinner is what lets populateFormValues copy a new state index on
            // the next submit.
            kycBinding.kycStateSpinner.isEnabled = true
            kycBinding.kycStateSpinnerError.show()
            kycBinding.kycStateSpinnerError.text = it["state"]
        }
        errors.takeIf { it.containsKey("pan_url") }?.let {
            // The error text is read from the captured errors map rather than the let parameter;
            // both refer to the same map.
            kycBinding.panImageFragError.setTextSafely(errors["pan_url"])
            val fragment = panFragment
            // A picker with an error becomes editable again, so the rejected image can be replaced
            // before resubmitting.
            fragment?.setEditable(true)
            fragment?.showError()
        }
        errors.takeIf { it.containsKey("aadhar_front_url") }?.let {
            kycBinding.aadharFrontImageFragError.setTextSafely(errors["aadhar_front_url"])
            val fragment = aadharFrontFragment
            fragment?.setEditable(true)
            fragment?.showError()
        }
        errors.takeIf { it.containsKey("aadhar_back_url") }?.let {
            kycBinding.aadharBackImageFragError.setTextSafely(errors["aadhar_back_url"])
            val fragment = aadharBackFragment
            fragment?.setEditable(true)
            fragment?.showError()
        }
    }

    /**
     * All three pickers open the tapped image's uri in the same full-screen dialog, shown under
     * one shared tag.
     */
    private fun setupImageClickListeners() {
        panFragment?.setOnImageClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
        aadharFrontFragment?.setOnImageClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
        aadharBackFragment?.setOnImageClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
    }

    /**
     * Each sample button asks the view model to show its own heading and reference drawable in a
     * dialog on this activity's fragment manager.
     */
    private fun setupSampleClickListeners() {
        kycBinding.kycPanSample.setOnClickListener {
            viewModel.showSampleImageDialog(
                getString(R.string.pan_front_sample_heading),
                R.drawable.pan_card_front,
                supportFragmentManager
            )
        }
        kycBinding.kycAadharBackSample.setOnClickListener {
            viewModel.showSampleImageDialog(
                getString(R.string.aadhar_back_sample_heading),
                R.drawable.aadhar_card_back,
                supportFragmentManager
            )
        }
        kycBinding.kycAadharFrontSample.setOnClickListener {
            viewModel.showSampleImageDialog(
                getString(R.string.aadhar_front_sample_heading),
                R.drawable.aadhar_card_front,
                supportFragmentManager
            )
        }
    }

    companion object {

    }
}
