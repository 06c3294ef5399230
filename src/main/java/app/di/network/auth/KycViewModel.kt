/*
 * Holds a KYC form's state and turns it into requests through an injected KycRepository. There are
 * two submission paths: submitKycDetails checks explicit arguments with validateInputs and creates
 * the record, while updateKycDetails sends whatever non-null fields a KycDetailResponse carries.
 * The map returned by getFormValues is the same one that validateFormValues checks and
 * buildKycDetailResponse reads. Validation failures set one localized message on
 * errorMessageLiveData and return false or null. Server field errors are merged into fieldErrors
 * by applyFieldErrors.
 */
package app.di.network.auth

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.map.marker.FilePartFactory
import app.map.marker.PasswordValidator
import app.ui.view.getLocalizedString
import app.ui.view.toRequestBody
import com.ixlevio.R
import com.ixlevio.taltazo.kycFlow.model.KycDetailResponse
import com.ixlevio.taltazo.kycFlow.model.KycDetailsModel
import com.ixlevio.taltazo.kycFlow.model.KycFieldErrorModel
import com.ixlevio.taltazo_new.model.CountryStateEnum
import com.ixlevio.taltazo_new.model.CountryStateModel
import com.ixlevio.reportIssue.models.Attachment
import okhttp3.RequestBody
import java.util.EnumSet
import javax.inject.Inject

/**
 * Constructed with no arguments; its repository comes from the init block rather than the
 * constructor.
 */
class KycViewModel() : ViewModel() {
    /**
     * Filled by the inject call in init, before any method can use it.
     */
    @Inject
    lateinit var kycRepository: KycRepository
    /**
     * Server-side errors keyed by field name, added by applyFieldErrors and handed out by
     * getFieldErrors; nothing here removes entries.
     */
    private var fieldErrors = HashMap<String, String>()
    /**
     * Form text keyed by the same names as the request parts, e.g. "pin_code". getFormValues hands
     * out this same map, so writes to it show up in validateFormValues and buildKycDetailResponse.
     */
    private var formValues = HashMap<String, String?>()


    /**
     * Built once on first read and then reused by every getCountryStates call.
     */
    private val countryStateList by lazy {
        buildCountryStates()
    }

    private val errorMessageLiveData by lazy {
        MutableLiveData<String>()
    }

    /**
     * Runs at construction, so kycRepository is set before any public method can reach it.
     */
    init {
        val networkComponent = ServiceLocator.getInstance().buildNetworkComponent()
        networkComponent.inject(this)
    }

    /**
     * Keys missing from formValues give null fields. "state" is parsed with toInt, so "12" becomes
     * 12, an absent key gives null, and a non-numeric string throws NumberFormatException.
     */
    fun buildKycDetailResponse(): KycDetailResponse {
        val firstName = formValues["first_name"]
        val lastName = formValues["last_name"]
        val pinCode = formValues["pin_code"]
        val panNumber = formValues["pan_number"]
        val emailId = formValues["email"]
        val aadharNumber = formValues["aadhar_number"]
        val addressLine1 = formValues["address_line_1"]
        val addressLine2 = formValues["address_line_2"]
        val city = formValues["city"]
        val state = formValues["state"]?.toInt()
        val aadharBack = formValues["aadhar_back_url"]
        val aadharFront = formValues["aadhar_front_url"]
        val panCard = formValues["pan_url"]
        val kycDetailsModel = KycDetailsModel(
            first_name = firstName,
            last_name = lastName,
            pan_number = panNumber,
            email = emailId,
            pan_url = panCard,
            aadhar_number = aadharNumber,
            address_line_1 = addressLine1,
            address_line_2 = addressLine2,
            pin_code = pinCode,
            city = city,
            state = state,
            aadhar_front_url = aadharFront,
            aadhar_back_url = aadharBack
        )
        return KycDetailResponse(kycDetailsModel)
    }

    /**
     * Returns the MutableLiveData itself, so callers can both observe messages and set one.
     */
    fun getErrorLiveData(): MutableLiveData<String> = errorMessageLiveData

    /**
     * Returns null when validateInputs rejects the arguments, after one error message has been
     * set; otherwise it sends a create request and returns its LiveData.
     */
    fun submitKycDetails(
        firstName: String,
        lastName: String,
        panNumber: String,
        emailId: String,
        aadharNumber: String,
        addressLine1: String,
        addressLine2: String,
        pinCode: String,
        city: String,
        state: Int,
        panCard: Attachment?,
        aadharFront: Attachment?,
        aadharBack: Attachment?
    ): LiveData<Resource<KycDetailResponse>>? {
        if (!validateInputs(
                firstName,
                lastName,
                panNumber,
                emailId,
                aadharNumber,
                addressLine1,
                addressLine2,
                pinCode,
                city,
                state,
                panCard,
                aadharFront,
                aadharBack
            )
        ) return null
        // Each text field becomes its own part; state is sent as its decimal string, so 7 becomes
        // "7".
        val partMap = HashMap<String, RequestBody>().apply {
            put("first_name", firstName.toRequestBody())
            put("last_name", lastName.toRequestBody())
            put("pan_number", panNumber.toRequestBody())
            put("email", emailId.toRequestBody())
            put("aadhar_number", aadharNumber.toRequestBody())
            put("address_line_1", addressLine1.toRequestBody())
            put("address_line_2", addressLine2.toRequestBody())
            put("pin_code", pinCode.toRequestBody())
            put("city", city.toRequestBody())
            put("state", state.toString().toRequestBody())
        }
        // Validation has already required each Attachment, but a null uri still skips that file
        // part, and the request goes without it.
        val multipartBodyPanCard = panCard?.uri?.let {
            FilePartFactory.createFilePart("pan_url", Uri.parse(it))
        }
        val multipartBodyAadharFront = aadharFront?.uri?.let {
            FilePartFactory.createFilePart("aadhar_front_url", Uri.parse(it))
        }
        val multipartBodyAadharBack = aadharBack?.uri?.let {
            FilePartFactory.createFilePart("aadhar_back_url", Uri.parse(it))
        }
        return kycRepository.createKycDetails(
            partMap,
            multipartBodyPanCard,
            multipartBodyAadharFront,
            multipartBodyAadharBack
        )
    }


    /**
     * Entries without field_name are dropped, a later entry for the same name replaces an earlier
     * one, and errors already stored are kept; a null or empty list changes nothing.
     */
    fun applyFieldErrors(fieldErrors: List<KycFieldErrorModel>?) {
        fieldErrors?.let {
            if (it.isNotEmpty()) {
                it.forEach { error ->
                    error.field_name?.let { fieldName ->
                        this.fieldErrors[fieldName] = error.reasons
                    }
                }
            }
        }
    }

    /**
     * Maps a form key to its localized label for the empty-field message; a key outside this list
     * gives null.
     */
    private fun getFieldLabel(fieldName: String): String? =
        when (fieldName) {
            "first_name" -> getLocalizedString(R.string.first_name)
            "last_name" -> getLocalizedString(R.string.last_name)
            "pin_code" -> getLocalizedString(R.string.pincode)
            "pan_number" -> getLocalizedString(R.string.pan_number)
            "email" -> getLocalizedString(R.string.email_id)
            "aadhar_number" -> getLocalizedString(R.string.aadhar_number)
            "address_line_1" -> getLocalizedString(R.string.address_line_1)
            "address_line_2" -> getLocalizedString(R.string.address_line_2)
            "city" -> getLocalizedString(R.string.city)
            "state" -> getLocalizedString(R.string.state)
            "pan_url" -> getLocalizedString(R.string.pan_card_image)
            "aadhar_front_url" -> getLocalizedString(R.string.aadhar_front_image)
            "aadhar_back_url" -> getLocalizedString(R.string.aadhar_back_image)
            else -> null
        }

    /**
     * Checks run in the order written and stop at the first failure, which sets one message and
     * returns false. With a blank last name and a five-digit pin code, only the last-name message
     * is set. The aadhar number must be exactly 4 characters, so "1234" passes and "12345" fails.
     * The pin code must be exactly 6 characters, e.g. "560001", and state must not be -1.
     */
    private fun validateInputs(
        firstName: String,
        lastName: String,
        panNumber: String,
        emailId: String,
        aadharNumber: String,
        addressLine1: String,
        addressLine2: String,
        pinCode: String,
        city: String,
        state: Int,
        panCard: Attachment?,
        aadharFront: Attachment?,
        aadharBack: Attachment?
    ): Boolean {
        when {
            firstName.isBlank() -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_first_name_error)
            lastName.isBlank() -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_last_name_error)
            panNumber.isBlank() -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_pan_number_error)
            emailId.isBlank() || !PasswordValidator.isValidEmail(emailId) -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_email_error)
            aadharNumber.isBlank() || aadharNumber.length != 4 -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_aadhar_error)
            addressLine1.isBlank() -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_address_line_1_error)
            addressLine2.isBlank() -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_address_line_2_error)
            pinCode.isBlank() || pinCode.length != 6 -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_pin_code_error)
            city.isBlank() -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_city_error)
            state == -1 -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_state_error)
            panCard == null -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_pan_card_error)
            aadharFront == null -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_aadhar_front_image_error)
            aadharBack == null -> errorMessageLiveData.value =
                getLocalizedString(R.string.kyc_aadhar_back_image_error)
            else -> {
                return true
            }
        }
        // Reached from every failing branch, since only the else branch returns true.
        return false
    }

    /**
     * Checks only keys present in formValues, in HashMap iteration order, which has no set order;
     * an empty map passes. The first null or blank value sets the field_cannot_be_empty message
     * formatted with that field's label. The email, aadhar_number and pin_code keys get the same
     * format checks as in validateInputs.
     */
    fun validateFormValues(): Boolean {
        formValues.forEach {
            if (it.value.isNullOrBlank()) {
                errorMessageLiveData.value =
                    String.format(
                        getLocalizedString(R.string.field_cannot_be_empty),
                        getFieldLabel(it.key)
                    )
                return false
            } else
                when {
                    // The value is non-null here because null or blank values already returned in
                    // the branch above.
                    it.key == "email" && !PasswordValidator.isValidEmail(it.value!!) -> {
                        errorMessageLiveData.value =
                            getLocalizedString(R.string.kyc_email_error)
                        return false
                    }
                    it.key == "aadhar_number" && it.value!!.length != 4 -> {
                        errorMessageLiveData.value =
                            getLocalizedString(R.string.kyc_aadhar_error)
                        return false
                    }
                    it.key == "pin_code" && it.value!!.length != 6 -> {
                        errorMessageLiveData.value =
                            getLocalizedString(R.string.kyc_pin_code_error)

                        return false
                    }
                }
        }

        return true

    }

    /**
     * EnumSet.allOf iterates in declaration order, so each id is the constant's ordinal: the third
     * CountryStateEnum constant gets id 2.
     */
    private fun buildCountryStates(): List<CountryStateModel> {
        val tempCountryStatesList = ArrayList<CountryStateModel>()
        val countryStates = EnumSet.allOf(CountryStateEnum::class.java)
        countryStates.forEach {
            tempCountryStatesList.add(CountryStateModel(it.ordinal, it.stateName))
        }
        return tempCountryStatesList
    }

    fun getCountryStates() = countryStateList

    fun fetchKycDetails(): LiveData<Resource<KycDetailResponse>> {
        return kycRepository.fetchKycDetails()
    }

    /**
     * Returns the live map, not a copy.
     */
    fun getFormValues() = formValues

    /**
     * Also the live map, which applyFieldErrors writes into.
     */
    fun getFieldErrors() = fieldErrors

    fun showSampleImageDialog(heading: String, @DrawableRes drawable: Int, fragmentManager: FragmentManager) {
        SampleDialogFragment.newInstance(heading, drawable).show(fragmentManager,  "kyc_sample_image_dialog")
    }

    /**
     * Returns null when data is absent. Unlike submitKycDetails there is no validation: only
     * non-null fields become parts, so a response holding just a city sends one text part and no
     * files.
     */
    fun updateKycDetails(kycDetailResponse: KycDetailResponse): LiveData<Resource<KycDetailResponse>>? {
        val response = kycDetailResponse.data ?:return null
        val partMap = HashMap<String, RequestBody>().apply {
            response.first_name?.let { put("first_name", it.toRequestBody()) }
            response.last_name?.let { put("last_name", it.toRequestBody()) }
            response.pan_number?.let { put("pan_number", it.toRequestBody()) }
            response.email?.let { put("email", it.toRequestBody()) }
            response.aadhar_number?.let { put("aadhar_number", it.toRequestBody()) }
            response.address_line_1?.let { put("address_line_1", it.toRequestBody()) }
            response.address_line_2?.let { put("address_line_2", it.toRequestBody()) }
            response.pin_code?.let { put("pin_code", it.toRequestBody()) }
            response.city?.let { put("city", it.toRequestBody()) }
            response.state?.let { put("state", it.toString().toRequestBody()) }
        }
        // The stored URL strings are parsed as Uri and passed to FilePartFactory to build file
        // parts, each only when present.
        val multipartBodyPanCard = response.pan_url?.let {
            FilePartFactory.createFilePart("pan_url", Uri.parse(it))
        }
        val multipartBodyAadharFront = response.aadhar_front_url?.let {
            FilePartFactory.createFilePart("aadhar_front_url", Uri.parse(it))
        }
        val multipartBodyAadharBack = response.aadhar_back_url?.let {
            FilePartFactory.createFilePart("aadhar_back_url", Uri.parse(it))
        }
        return kycRepository.updateKycDetails(
            partMap,
            multipartBodyPanCard,
            multipartBodyAadharFront,
            multipartBodyAadharBack
        )

    }
}
