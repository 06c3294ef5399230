/*
 * Collects a contact name and phone number for a renewal request, prefilling both from PrefsStore
 * and saving them back on collection. The name watcher and the PhoneNumberController validity
 * callback each set one flag, and updateSubmitState passes their conjunction to the host through
 * setLoading. onCreate must inject sharedPref before onActivityCreated reads it. A parent such as
 * SingleVehicleFragment calls collectContactDetails to get the (name, countryCode, phone) triple.
 */
package app.fleet.status.injection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback.ResponseConsumer
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.storage.PrefsStore
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_renewal_contact_details.*

class ContactDetailsFragment : Fragment() {

    companion object Factory {
        fun create() = ContactDetailsFragment()
    }

    @Inject
    lateinit var sharedPref: dagger.Lazy<PrefsStore>

    // If the direct parent is not a RenewalInterface, the grandparent is tried; if that cast also
    // fails, the second cast throws.
    private val renewalInterface by lazy {
        try {
            (parentFragment as RenewalInterface)
        } catch (e: Exception) {
            // When nested one level deeper, the interface is the grandparent fragment
            (parentFragment?.parentFragment as RenewalInterface)
        }
    }
    // Null until restoreContactDetails runs, so collectContactDetails called earlier skips phone
    // validation.
    private var controller: PhoneNumberController? = null
    private var hasName = false
    private var phoneValid = false

    private fun setupNameField() {
        et_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

                // Any non-empty text counts here, whitespace included, while collectContactDetails
                // separately rejects blank names.
                hasName = (p0?.length ?: 0) > 0
                updateSubmitState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    private fun updateSubmitState() {
        // The host receives true only when the name is non-empty and the controller last reported
        // a valid phone.
        renewalInterface.setLoading(hasName && phoneValid)
    }

    // Returns null after a toast for a blank name, or when validation reports invalid; otherwise
    // it stores and returns the values.
    fun collectContactDetails(): Triple<String, String?, String?>? {
        val name = et_name.text.toString()
        if(name.isBlank()) {
            ToastHelper.showShortToast(getString(R.string.username_cannot_be_empty))
            return null
        }
        var phone: String? = ""
        var countryCode: String? = ""
        controller?.let {
            val validation = it.validatePhoneNumber(false)
            // A null validation result keeps phone and country code as empty strings, and the
            // request still goes through.
            when {
                validation == null -> {
                }
                validation.first == false -> {
                    return null
                }
                else -> {
                     countryCode = validation.second?.country_code
                     phone = validation.third
                }
            }
        }
        // These keys are the ones restoreContactDetails reads back on the next visit.
        sharedPref.get().putString("RENEWAL_CONTACT_NAME", name)
        sharedPref.get().putString("RENEWAL_CONTACT_COUNTRY_CODE", countryCode!!)
        sharedPref.get().putString("RENEWAL_CONTACT_PHONE_NUMBER", phone!!)
        return Triple(name, countryCode, phone)
    }

    private fun restoreContactDetails() {
        val name: String? = sharedPref.get().getString("RENEWAL_CONTACT_NAME", null)
        val countryCode: String? = sharedPref.get().getString("RENEWAL_CONTACT_COUNTRY_CODE", null)
        val phoneNumber: String? = sharedPref.get().getString("RENEWAL_CONTACT_PHONE_NUMBER", null)
        et_name.setText(name)
        // Puts the cursor at the end of the restored name, or at 0 when none was stored.
        et_name.setSelection(name?.length ?: 0)
        // The stored phone and country code seed the controller, and its callback keeps phoneValid
        // current.
        controller = PhoneNumberController(childFragmentManager, phoneNumber, countryCode,
                R.string.phone_number_title,
                cl_phone_no, ResponseConsumer { isPhoneValid: Boolean ->
            phoneValid = isPhoneValid
            updateSubmitState()
        })
        // Registers the controller so it receives this fragment's lifecycle events.
        lifecycle.addObserver(controller!!)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renewalInterface.showToast(getString(R.string.request_for_renewal))
        // Resets the host's state to false before any input arrives.
        renewalInterface.setLoading(false)
        setupNameField()
        restoreContactDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills sharedPref; this must run before onActivityCreated touches the store.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_renewal_contact_details, container, false)
    }


}
