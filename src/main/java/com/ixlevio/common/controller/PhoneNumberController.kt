/*
 * Runs a phone-number field with a country-code picker inside the given view. Construction injects
 * dependencies, sets the hint, loads the cached country list, shows a progress row and asks the
 * fetcher for a fresh list. onReceiveCountryCodes takes the list from a CountryListException
 * event, caches it, and picks the country and national number from the initial phone. Typing is
 * checked after a 1.5 s pause and reported to the optional listener, while validatePhoneNumber
 * checks on demand and shows a toast on failure. The owner must add this object as a lifecycle
 * observer, so that ON_CREATE subscribes it to EventBus and ON_DESTROY unsubscribes it and
 * dismisses the picker.
 */
package com.ixlevio.common.controller

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.CountryCodeFetcher
import app.callback.ResponseConsumer
import app.di2.ServiceLocator
import app.dialog.CountryCodeDialogFragment
import app.error.CountryListException
import app.storage.PrefsStore
import app.map.marker.DeviceUtil
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.model.CountryCodesModel
import com.ixlevio.common.widget.LocoImageView
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.common.widget.LocoTextInputLayout
import dagger.Lazy
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PhoneNumberController(
    private val fragmentManager: FragmentManager,
    val initialPhone: String?,
    val initialCountryCode: String?,
    @StringRes hintRes : Int,
    val view: View,
) : LifecycleObserver {

    /**
     * Created on first parse or validation, using the application instance as context.
     */
    private val phoneNumberUtil by lazy { PhoneNumberUtil.createInstance(LocoApplication.getInstance()) }
    /**
     * Holds the pending delayed validation, so that each keystroke can cancel the one before it.
     */
    private var textChangeJob: Job? = null
    private var countrySelectorDialog : CountryCodeDialogFragment? = null

    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    @Inject
    lateinit var countryCodeApiService: CountryCodeFetcher

    private var selectedCountryCode: CountryCodesModel? = null
    /**
     * Starts from the prefs cache and is replaced by each non-null list delivered to
     * onReceiveCountryCodes.
     */
    private var countryCodes: MutableList<CountryCodesModel>? = null
    private var phoneValidationListener : ResponseConsumer<Boolean>? = null

    /**
     * Same as the primary constructor, plus a listener for each delayed validation result. The
     * listener is assigned only after the init block has run.
     */
    constructor(
        fragmentManager: FragmentManager,initialPhone: String?,
        initialCountryCode: String?, @StringRes hintRes : Int,view: View,
        phoneValidationListener: ResponseConsumer<Boolean>) : this(fragmentManager, initialPhone,
        initialCountryCode,hintRes,view) {
            this.phoneValidationListener = phoneValidationListener
    }

    init {
        // Injection must come first, because loadCountryCodes below reads sharedPref and
        // countryCodeApiService.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        view.findViewById<LocoTextInputLayout>(R.id.number_input_textfield).hint = view.context.getString(hintRes)
        loadCountryCodes()
        setTextChangeListener()
    }

    /**
     * With EventBus's default thread mode the handler runs on the posting thread, so the body is
     * launched on Main before it touches any views.
     */
    @Subscribe
    fun onReceiveCountryCodes(countryCodesEventBus: CountryListException) {
        CoroutineScope(Dispatchers.Main).launch {
            // With a non-null list, the list is cached and becomes the current one, and the
            // progress row is hidden before a country is chosen.
            countryCodesEventBus.countries?.let {
                saveCountryCodes(it)
                countryCodes = it.toMutableList()
                val progress = view.findViewById<LinearLayout>(R.id.ll_progress)
                progress.hide()
                initialPhone?.takeIf { phone -> phone.isNotBlank() }?.let { phone ->
                    parsePhoneNumber(phone,initialCountryCode)
                } ?: run {
                    // With no initial phone the first country in the fetched list becomes the
                    // default; an empty list leaves the selection empty.
                    setSelectedCountry(it.firstOrNull())
                }
            } ?: run {
                // With a null list, the progress row stays visible only while no cached list
                // exists. If nothing is selected yet, the cached list goes through the same
                // choice: the initial phone if there is one, else the first country.
                val progress = view.findViewById<LinearLayout>(R.id.ll_progress)
                progress.setVisibilityState(countryCodes.isNullOrEmpty())
                if (selectedCountryCode == null) {
                    countryCodes?.firstOrNull()?.let { first ->
                        initialPhone?.takeIf { phone -> phone.isNotBlank() }?.let { phone ->
                            parsePhoneNumber(phone, initialCountryCode)
                        } ?: setSelectedCountry(first)
                    }
                }
            }
            // Runs in both branches, so the picker's clickability follows the latest list size.
            updateCountryCodeView()
        }

    }

    private fun updateCountryCodeView() {

        // The country selector is only offered when there is more than one country to choose
        if ((countryCodes?.size ?: 0) < 2) {
            // A no-op listener replaces showCountrySelector. For example, a list of one country
            // leaves the row inert and hides the arrow.
            view.findViewById<LinearLayout>(R.id.ll_country_code).setOnClickListener { }
            val iv_down_arrow = view.findViewById<LocoImageView>(R.id.iv_down_arrow)
            iv_down_arrow.hide()
            view.findViewById<LinearLayout>(R.id.ll_country_code).background = null
        } else {
            view.findViewById<LinearLayout>(R.id.ll_country_code).setOnClickListener {
                showCountrySelector()
            }

            val iv_down_arrow = view.findViewById<LocoImageView>(R.id.iv_down_arrow)
            iv_down_arrow.show()
            view.findViewById<LinearLayout>(R.id.ll_country_code).background =
                ContextCompat.getDrawable(view.context, R.drawable.bottom_line)
        }
    }

    private fun parsePhoneNumber(phone : String?,countryCode: String?) {
        // A blank or null phone returns early and leaves the current selection as it is.
        phone?.takeIf { it.isNotBlank() } ?: return

        try {
            // countryCode serves only as the default region. A number written with a leading '+'
            // carries its own country code, so "+44…" parses to 44 whatever countryCode is.
            val phoneNumber = phoneNumberUtil.parse(phone, countryCode)
            view.findViewById<LocoTextInputEditText>(R.id.et_number).setText(phoneNumber.nationalNumber
                .toString())

            val selectedCountryCodeFromPhone = phoneNumber.countryCode.toString()
            // The parsed code is matched against calling_code with or without '+', so 44 matches
            // "44" or "+44". With no match the selection becomes null.
            val selectedCountry = countryCodes?.firstOrNull {
                it.calling_code == selectedCountryCodeFromPhone
                        || it.calling_code == ("+$selectedCountryCodeFromPhone")
            }
            setSelectedCountry(selectedCountry)
        } catch (e: Exception) {
            // If parsing fails the first country is used; a null or empty list leaves the selection
            // empty.
            setSelectedCountry(countryCodes?.firstOrNull())
        }
    }

    /**
     * Returns the validity, the selected country and the entered number. Any failure shows a toast
     * and returns (false, null, ""). With no country selected it always fails, even when
     * allowEmpty is true.
     */
    fun validatePhoneNumber(allowEmpty: Boolean): Triple<Boolean,CountryCodesModel?,String> {
        val countryCode = selectedCountryCode
        if (countryCode != null) {
            val number = view.findViewById<LocoTextInputEditText>(R.id.et_number).text.toString()
            // An empty number counts as valid when allowEmpty is true.
            if (number.isEmpty() && allowEmpty){
                return Triple(true,countryCode,"")
            }
            try {
                // The selected country's country_code is the default region for numbers written
                // without '+'.
                val phoneNumber = phoneNumberUtil.parse(number, countryCode.country_code)
                if (phoneNumberUtil.isValidNumber(phoneNumber))
                    return Triple(true,countryCode,number)
            } catch (e: Exception) {
                // Unparsable numbers are reported as invalid below
            }
        }

        showInvalidNumberMessage()
        return Triple(false,null,"")
    }

    private fun setTextChangeListener() {
        view.findViewById<LocoTextInputEditText>(R.id.et_number).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the last keystroke in a burst leads to a check. Typing three characters 0.5
                // s apart validates once, 1.5 s after the third.
                textChangeJob?.cancel()
                textChangeJob = CoroutineScope(Dispatchers.Main).launch {
                    // Validate only once typing has paused
                    delay(1500)
                    var isValidNumber = true
                    // Uses the country selected when the delay ends, not when the text changed.
                    // Empty text fails to parse, so clearing the field shows the invalid message.
                    if (!isValidNumber(s?.toString())) {
                        isValidNumber = false
                    }
                    if (isValidNumber) {
                        view.findViewById<TextView>(R.id.tv_invalid_phone).setVisibilityState(false,true)
                    } else {
                        view.findViewById<TextView>(R.id.tv_invalid_phone).setVisibilityState(true,true)
                    }

                    phoneValidationListener?.onResponse(isValidNumber)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun showCountrySelector() {
        // The picker receives the current selection and list, and a choice made in it goes through
        // setSelectedCountry. The reference is kept so that unregisterEventBus can dismiss the
        // picker.
        countrySelectorDialog = CountryCodeDialogFragment.newInstance(selectedCountryCode,countryCodes,object: CountryCodeDialogFragment.CountrySelectionListener{
            override fun onCountrySelected(countryCode: CountryCodesModel?) {
                setSelectedCountry(countryCode)
            }
        })
        countrySelectorDialog?.show(fragmentManager,"country code selector")
    }

    private fun setSelectedCountry(countryCode: CountryCodesModel?) {
        selectedCountryCode = countryCode
        // A null country clears the calling-code text.
        view.findViewById<TextView>(R.id.country_code).text = countryCode?.calling_code
        view.findViewById<TextView>(R.id.tv_flag).text = DeviceUtil.countryCodeToFlagEmoji(countryCode?.country_code)
    }

    private fun isValidNumber(number: String?): Boolean {
        return try {
            // With no country selected the region is null, so a number without '+' fails to parse
            // and counts as invalid.
            val phoneNumber = phoneNumberUtil.parse(number, selectedCountryCode?.country_code)
            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: Exception) {
            false
        }
    }

    private fun showInvalidNumberMessage() {
        ToastHelper.showShortToast(view.context.getString(R.string.enter_valid_number))
    }

    private fun loadCountryCodes() {
        // The cached list is in place before the fetch is requested, and the progress row stays up
        // until onReceiveCountryCodes handles the result.
        countryCodes = loadCachedCountryCodes()
        view.findViewById<LinearLayout>(R.id.ll_progress).show()
        countryCodeApiService.fetchCountryCodes()
    }

    private fun saveCountryCodes(countryCodes: List<CountryCodesModel>) {
        sharedPref.get().putObject(countryCodes, "KEY_COUNTRY_CODES")
    }

    private fun loadCachedCountryCodes(): MutableList<CountryCodesModel>? {
        // Reads the same key that saveCountryCodes writes. A missing or blank entry gives null, so
        // the list stays unknown until a fetched list arrives.
        val json = sharedPref.get().getString("KEY_COUNTRY_CODES", "")
        return if (json.isNullOrBlank()) null
        else Gson().fromJson(
            json,
            Array<CountryCodesModel>::class.java
        ).toMutableList()
    }

    /**
     * Runs when the owner dispatches ON_CREATE. Events posted before registration are not
     * delivered here, which matters because init has already requested the fetch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * setText(null) fires the watcher and starts a new delayed check, so cancelling afterwards
     * drops it before the error can reappear. clearNumberField does not cancel, so its delayed
     * check still runs on the empty text.
     */
    fun clearInput() {
        view.findViewById<LocoTextInputEditText>(R.id.et_number).setText(null)
        textChangeJob?.cancel()
        view.findViewById<TextView>(R.id.tv_invalid_phone).hide()
    }

    fun clearNumberField() {
        view.findViewById<LocoTextInputEditText>(R.id.et_number).setText("")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
        // Any exception from dismissing is swallowed, so ON_DESTROY handling finishes after the
        // EventBus unregister.
        try {
            countrySelectorDialog?.dismiss()
        } catch (e: Exception) {

        }
    }


}
