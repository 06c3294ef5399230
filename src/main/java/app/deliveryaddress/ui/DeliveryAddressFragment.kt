/*
 * Shows a bottom-sheet form for adding a new delivery address or editing an existing one passed in
 * through the fragment arguments. onViewCreated sets things up in a fixed order: it creates the
 * view model, builds the state list from the enum, binds the spinner, text watchers and observers,
 * and then prefills the fields. Every text change re-checks whether all four inputs are filled,
 * which gates the save button. Saving checks the pincode and the state, builds a request, and
 * calls update when the edited address has an id or add otherwise. The LiveData result then hides
 * the loader, notifies the listener and dismisses the sheet, or shows an error toast.
 */
package app.deliveryaddress.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import app.common.base.BaseBottomSheetFragment
import app.taltazo.delivery.DeliveryAddressListener
import app.taltazo.request.DeliveryAddressRequest
import app.map.marker.ToastHelper
import app.ui.binding.AddDeliveryAddressBinding
import app.ui.view.setEnabledWithListener
import app.ui.view.setVisibilityState
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.taltazo_new.model.CountryStateEnum
import com.ixlevio.taltazo_new.model.CountryStateModel
import com.ixlevio.taltazo_new.model.DeliveryAddressModel
import com.ixlevio.taltazo_new.viewmodels.AddDeliveryAddressViewModel
import java.util.EnumSet
import app.common.Resource

class DeliveryAddressFragment : BaseBottomSheetFragment() {
    private lateinit var addDeliveryAddressBinding: AddDeliveryAddressBinding
    private lateinit var viewModel: AddDeliveryAddressViewModel
    /**
     * Gets onAddressSelect after a successful add and onAddressEdit after a successful update;
     * when null, success only dismisses the sheet.
     */
    var listener: DeliveryAddressListener? = null

    /**
     * Set only by prefillFromArguments; its id decides between the update and add requests.
     */
    private var editingAddress: DeliveryAddressModel? = null
    /**
     * Index into states of the prefilled address's state, or -1 when there is no argument or no
     * name matched.
     */
    private var selectedStateIndex: Int = -1
    private var pendingAddress: DeliveryAddressRequest? = null

    /**
     * Filled in enum ordinal order, so spinner position i holds the state whose ordinal is i.
     */
    private var states: List<CountryStateModel> = listOf()

    companion object Factory {
        fun newInstance(
            data: DeliveryAddressModel?
        ): DeliveryAddressFragment {
            return DeliveryAddressFragment().apply {
                arguments = Bundle().apply {
                    // A null address leaves the bundle without the key, so the fragment opens in
                    // add mode.
                    data?.let {
                        // This key must match the one read in prefillFromArguments.
                        this.putParcelable("edit_delivery_address", data)
                    }
                }
            }
        }
    }

    override fun getTheme() = R.style.LocoBottomSheetDialogTheme
    override fun getPeekHeight() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        addDeliveryAddressBinding = AddDeliveryAddressBinding.inflate(inflater)

        setView(addDeliveryAddressBinding.root)
        setupBottomSheet()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // States must be loaded before setupViews, because the spinner adapter is built from this
        // list.
        states = loadCountryStates()
        setupViews()
        // Prefill runs after the text watchers are attached, so each setText re-runs
        // updateSaveButton and an edited address opens with save enabled.
        arguments?.let { prefillFromArguments(it) }
    }

    private fun initViewModel() {
        // The application-wide factory creates the view model, while the provider owner scopes it
        // to this fragment.
        val application = LocoApplication.getInstance()
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[AddDeliveryAddressViewModel::class.java]
    }

    private fun prefillFromArguments(bundle: Bundle) {
        editingAddress = bundle.getParcelable("edit_delivery_address")
        (editingAddress)?.let {
            addDeliveryAddressBinding.etHouseNo.setText(it.house_number)
            addDeliveryAddressBinding.etArea.setText(it.address_line_1)
            addDeliveryAddressBinding.etCity.setText(it.city)
            addDeliveryAddressBinding.etPincode.setText(it.pincode.toString())

            // the last matching state wins
            for (i in states.indices) {
                // States are matched by name, and an address with a null state never matches.
                if (it.state != null && it.state == states[i].stateName) {
                    selectedStateIndex = i
                }
            }
        }

        // For example, a state found at index 3 gives setSelection(3, true); with no match the
        // spinner keeps no preset choice and shows the select-state prompt.
        when (selectedStateIndex) {
            -1 -> addDeliveryAddressBinding.statesSpinner.prompt = getString(R.string.select_state)
            else -> addDeliveryAddressBinding.statesSpinner.setSelection(selectedStateIndex, true)
        }
    }

    private fun setupViews() {
        observeViewModel()
        setupClickListeners()
        setupStateSpinner()
        // Runs once before any watcher exists, so a fresh form with empty fields starts with save
        // disabled.
        updateSaveButton()
        setupTextWatchers()
    }

    private fun setupStateSpinner() {
        // ArrayAdapter shows each CountryStateModel using its toString().
        addDeliveryAddressBinding.statesSpinner.adapter =
            ArrayAdapter(
                requireContext(),
                R.layout.spinner_view,
                states,
            )
    }

    private fun observeViewModel() {
        // Observed with the view lifecycle, so the loader stops updating once the view is
        // destroyed.
        viewModel.showLoader.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }

    private fun onLoadingChanged(loadingState: Boolean) {
        addDeliveryAddressBinding.progressView.root.setVisibilityState(loadingState)
    }

    private fun setupClickListeners() {
        addDeliveryAddressBinding.closeIv.setOnClickListener {
            onCancelClicked(it)
        }
    }

    private fun setupTextWatchers() {
        addDeliveryAddressBinding.etHouseNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        addDeliveryAddressBinding.etArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        addDeliveryAddressBinding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        addDeliveryAddressBinding.etPincode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the invalid-pincode error set by submitAddress, so it disappears
                // as soon as the user types.
                addDeliveryAddressBinding.pincodeLayout.isErrorEnabled = false
                onInputChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onInputChanged() {
        updateSaveButton()
    }

    /**
     * One listener instance is kept so that each updateSaveButton call attaches the same object.
     */
    private val onSaveClickListener = View.OnClickListener {
        onSaveClicked(it)
    }

    private fun onSaveClicked(view: View) {
        submitAddress()
    }

    private fun isNotEmpty(edt: LocoTextInputEditText): Boolean {
        return !TextUtils.isEmpty(edt.text)
    }

    private fun updateSaveButton() {
        with(addDeliveryAddressBinding) {
            // TextUtils.isEmpty treats only null or zero-length text as empty, so a field holding
            // just a space still counts as filled.
            val enabled = isNotEmpty(etHouseNo)
                    && isNotEmpty(etArea)
                    && isNotEmpty(etPincode)
                    && isNotEmpty(etCity)

            addAddressButton.setEnabledWithListener(enabled, onSaveClickListener)
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun submitAddress() {
        // The pincode must be exactly 6 digits; any other value shows the field error and stops
        // here, before the request is built or any network call starts.
        if (addDeliveryAddressBinding.etPincode.length() != 6 || addDeliveryAddressBinding.etPincode.text.toString().toIntOrNull() == null) {
            // For example, "56001a" has six characters but fails toIntOrNull, so it ends up here.
            addDeliveryAddressBinding.pincodeLayout.error = getString(R.string.invalid_pin_code)
            return
        }
        // A position of -1 means the spinner has no current selection.
        if (addDeliveryAddressBinding.statesSpinner.selectedItemPosition == -1) {
            ToastHelper.showLongToast(getString(R.string.please_select_state))
            return
        }
        // The Int conversion relies on the pincode check above.
        with(DeliveryAddressRequest(addDeliveryAddressBinding.etCity.text.toString(),
            addDeliveryAddressBinding.statesSpinner.selectedItemPosition,
            addDeliveryAddressBinding.etPincode.text.toString().toInt(),
            addDeliveryAddressBinding.etHouseNo.text.toString(),
            addDeliveryAddressBinding.etArea.text.toString())) {
            pendingAddress = this
            // Update runs only when both the edited address and its id are non-null; anything else
            // sends a new add request.
            editingAddress?.id?.let {
                updateAddress(this, it)
            } ?: run {
                addAddress(this)
            }
        }
    }

    private fun onAddAddressResult(resState: Resource<DeliveryAddressModel>) {
        // The loader is hidden here on both success and failure, and the result is stored in
        // updateAddress for other observers.
        viewModel.showLoader.value = false
        viewModel.updateAddress.value = resState
        if (resState.error == null) {
            listener?.onAddressSelect(resState.value)
            dismiss()
        } else {
            // On failure the sheet stays open with the entered values, so the user can retry.
            ToastHelper.showLongToast(resState.error?.message)
        }
    }

    private fun onUpdateAddressResult(resState: Resource<DeliveryAddressModel>) {
        viewModel.showLoader.value = false
        viewModel.updateAddress.value = resState
        if (resState.error == null) {
            listener?.onAddressEdit(resState.value)
            dismiss()
        } else {
            ToastHelper.showLongToast(resState.error?.message)
        }
    }

    private fun addAddress(addressRequest: DeliveryAddressRequest) {
        // Each call observes the LiveData that the view model returns for this request, tied to
        // the view lifecycle.
        viewModel.addAddressLiveData(addressRequest)
            .observe(viewLifecycleOwner) {
                onAddAddressResult(it)
            }
    }

    private fun updateAddress(addressRequest: DeliveryAddressRequest, id: Int) {
        viewModel.updateAddressLiveData(addressRequest, id)
            .observe(viewLifecycleOwner) {
                onUpdateAddressResult(it)
            }
    }

    private fun loadCountryStates(): List<CountryStateModel> {
        val states: ArrayList<CountryStateModel> = arrayListOf<CountryStateModel>()
        // EnumSet iterates in ordinal order, which keeps list positions aligned with ordinals.
        EnumSet.allOf(CountryStateEnum::class.java).forEach { cse ->
            states.add(CountryStateModel(cse.ordinal, cse.stateName))
        }
        return states
    }
}

// The binding names its inputs field-first (houseNoEt) and its loader viewLoader.
private val AddDeliveryAddressBinding.etHouseNo get() = houseNoEt
private val AddDeliveryAddressBinding.etArea get() = areaEt
private val AddDeliveryAddressBinding.etCity get() = cityEt
private val AddDeliveryAddressBinding.etPincode get() = pincodeEt
private val AddDeliveryAddressBinding.progressView get() = viewLoader
